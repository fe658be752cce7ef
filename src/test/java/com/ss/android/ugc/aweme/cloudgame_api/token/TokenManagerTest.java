/*
 * Asks TokenManager for cloud game tokens from a local API server that stores a token only for
 * game g1. The id is cut at "###", so g1###entrance looks up g1. Game g2 has no stored token, and
 * its request fails with a NullPointerException.
 */
package com.ss.android.ugc.aweme.cloudgame_api.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;

/** A cloud game's play token comes from the server for the id before "###"; a game without one fails. */
@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = MeTab.startServer();
        server.store.addCloudGameToken("g1", "token-1");
    }

    @After
    public void stop() {
        MeTab.stopServer(server);
    }

    @Test
    public void tokenOfTheGameIdBeforeTheMark() throws Exception {
        // The subscriber may run off the test thread, so the result is handed over in an
        // AtomicReference and the test waits until it is set.
        AtomicReference<String> token = new AtomicReference<>();
        TokenManager.INSTANCE.getTokenById("g1###entrance").subscribe(token::set);
        MeTab.waitFor(() -> token.get() != null);
        assertEquals("token-1", token.get());
    }

    @Test
    public void gameWithoutTokenFails() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        TokenManager.INSTANCE.getTokenById("g2").subscribe(t -> { }, error::set);
        MeTab.waitFor(() -> error.get() != null);
        assertTrue(error.get() instanceof NullPointerException);
    }
}

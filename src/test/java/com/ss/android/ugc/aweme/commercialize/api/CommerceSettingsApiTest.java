/*
 * Calls SettingsFetchTask against a local ApiServer and reads CommerceSettingsApi's cached
 * settings after each call. A call made while the server holds no commerce settings leaves the
 * cache empty, and the first call that gets settings fills the cache for good.
 */
package com.ss.android.ugc.aweme.commercialize.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.commercialize.model.CommerceSettings;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The commerce settings are fetched until one fetch succeeds, and kept from then on. */
@RunWith(RobolectricTestRunner.class)
public class CommerceSettingsApiTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = MeTab.startServer();
        // The cache is a static field, so it is cleared before each test; a value left by an
        // earlier fetch would otherwise break the first null check.
        CommerceSettingsApi.settings = null;
    }

    @After
    public void stop() {
        MeTab.stopServer(server);
    }

    @Test
    public void failedFetchIsTriedAgainThenKept() throws Exception {
        SettingsFetchTask.INSTANCE.call();
        assertNull(CommerceSettingsApi.getCachedSettings());

        // An empty JsonObject is enough for the next fetch to succeed and be cached.
        server.store.setCommerceSettings(new JsonObject());
        SettingsFetchTask.INSTANCE.call();
        CommerceSettings fetched = CommerceSettingsApi.getCachedSettings();
        assertNotNull(fetched);

        SettingsFetchTask.INSTANCE.call();
        // assertSame rather than assertEquals: the third call must keep the cached object, not
        // swap in a new one.
        assertSame(fetched, CommerceSettingsApi.getCachedSettings());
    }
}

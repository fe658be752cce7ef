/*
 * Runs two IM request tasks under Robolectric against a local ApiServer that each test starts
 * before it and stops after it. One test checks that a conversation is removed on the server; the
 * other checks that a zero user id returns null.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The IM module's waited-for requests (ActiveStatusApi.imApi): a stranger's chat deleted, a user looked up. */
@RunWith(RobolectricTestRunner.class)
public class ImApiTaskTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // startServer also points the app's API host at this server's port and clears the user
        // cache, so each test starts with no users.
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void aStrangersChatIsDeletedOnTheServer() throws Exception {
        server.im.addChat("8", "Bob", true);
        assertNotNull(server.im.conversation("8"));
        // The deletion is checked through the server's own record of conversation 8, not through
        // anything the task returns.
        new ConversationDeleteTask(8L).call();
        assertNull(server.im.conversation("8"));
    }

    @Test
    public void anInvalidUserIdAsksNothing() throws Exception {
        assertNull(new UserQueryTask("0", "chat").call());
    }
}

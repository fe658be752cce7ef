/*
 * Checks that ImManager.refreshAccountState leads to an active report on the local server for the
 * signed-in uid "1", and that no report is sent while the stored active_state_hidden flag is 1.
 * Setup signs the user in before each test. Teardown signs out and erases the flag, so the hidden
 * case does not carry over into the other test.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.im.sdk.conversation.ImManager;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import server.ApiServer;

/**
 * The IM manager's account refresh (ImManager.refreshAccountState) starts the active-status
 * controller, which reports the signed-in account active (UserActiveStatusManager over the server).
 */
@RunWith(RobolectricTestRunner.class)
public class UserActiveStatusReportTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        User me = new User();
        me.setUid("1");
        AccountProxyService.userService().setCurUser(me);
    }

    @After
    public void stopServer() {
        AccountProxyService.userService().setCurUser(null);
        IMSPUtils.get().store.erase("active_state_hidden");
        MeTab.stopServer(server);
    }

    @Test
    public void aSignedInAccountIsReportedActiveOnLogin() throws Exception {
        ImManager.getInstance().refreshAccountState();
        // The report is sent off the calling thread, so the test polls until the server has
        // recorded exactly one report, "login".
        MeTab.waitFor(() -> server.imActive.reports().equals(List.of("login")));
    }

    @Test
    public void anAccountThatHidesItsStatusIsNotReported() throws Exception {
        // The flag is stored before the refresh, so it is already in place when the controller
        // starts.
        IMSPUtils.get().store.storeInt("active_state_hidden", 1);
        ImManager.getInstance().refreshAccountState();
        // An absence cannot be polled for, so the test waits a fixed 500 ms and drains the main
        // looper before asserting that nothing arrived.
        Thread.sleep(500);
        MeTab.idle();
        assertEquals(Collections.emptyList(), server.imActive.reports());
    }
}

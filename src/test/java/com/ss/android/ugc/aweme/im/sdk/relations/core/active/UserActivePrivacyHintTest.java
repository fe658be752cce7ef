/*
 * Drives the online-status privacy hint from the Me tab under real TabHost shadows, with the
 * server running and uid "1" signed in before each test. The test sets the server's active state
 * and clicks the hint entry. It then checks the dialog title, that one showing is counted under
 * the uid key, that the privacy flag settles to false, and that the not-now button closes the
 * dialog. Teardown clears the user, the active_state_hidden flag and the counter, so a later test
 * starts with no recorded showing and no hidden status.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** The online-status privacy hint (UserActivePrivacyHintDialogFragment), from the Me tab's entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class UserActivePrivacyHintTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        User me = new User();
        me.setUid("1");
        // The hint's showing counter is keyed by this uid, which is why teardown erases key "1".
        AccountProxyService.userService().setCurUser(me);
    }

    @After
    public void stopServer() {
        // The user is signed out first, and then the stored values this test can leave behind are
        // erased, so they do not leak into other tests that use the same stores.
        AccountProxyService.userService().setCurUser(null);
        IMSPUtils.get().store.erase("active_state_hidden");
        Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").erase("1");
        MeTab.stopServer(server);
    }

    /** The hint shows, takes the account's setting from the server, counts its showing, and its close button closes it. */
    @Test
    public void theHintShowsTakesTheAccountsSettingAndCloses() throws Exception {
        // With state 1 on the server, getPrivacyEnabled ends up false. The fetch is asynchronous,
        // so that is polled for further down rather than asserted at once.
        server.imActive.setState(1);
        MeTab.clickEntry(R.id.main_me_active_privacy_hint);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals("Your friends can see when you are active", ((TextView) hint.findViewById(R.id.title)).getText().toString());
        // The count is read right after the dialog shows, so the showing is already recorded as 1
        // by then. The default of 0 covers a key that is absent.
        assertEquals(1, Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").getInt("1", 0));
        MeTab.waitFor(() -> !IMSPUtils.get().getPrivacyEnabled());

        hint.findViewById(R.id.im_not_now_text).performClick();
        // idle lets the dismiss run before isShowing is checked.
        MeTab.idle();
        assertFalse(hint.isShowing());
    }
}

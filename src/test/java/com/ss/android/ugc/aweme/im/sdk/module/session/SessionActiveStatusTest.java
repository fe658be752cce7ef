/*
 * Checks how contacts' active status shows on session rows, both as the content text and as the
 * online dot. twoContacts seeds one contact active now and one last active three hours earlier.
 * Rows sort latest first, so Cy is row 0 and Bob, who is active now, is row 1. The signed-in
 * account and the stored active_state_hidden flag are cleared after each test, so one test's
 * privacy setting does not reach the next.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** The contacts' active status on their rows of the signed-in account's session list in the Inbox page (UserActiveStatusRepo over the server). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SessionActiveStatusTest {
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

    private static String content(RecyclerView list, int row) {
        return ((TextView) MeTab.row(list, row).findViewById(R.id.im_session_content)).getText().toString();
    }

    // Returns the dot's visibility, which the tests compare with View.VISIBLE or View.GONE.
    private static int dot(RecyclerView list, int row) {
        return MeTab.row(list, row).findViewById(R.id.im_session_online_dot).getVisibility();
    }

    private void twoContacts() {
        // Server times are in seconds, so the current milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        server.im.addChat("8", "Bob");
        server.im.addChat("9", "Cy");
        server.im.setActive("8", now);
        server.im.setActive("9", now - 3 * 3600);
    }

    @Test
    public void anActiveContactShowsActiveNowAndTheDotAnotherSinceWhen() throws Exception {
        twoContacts();
        RecyclerView list = SessionListTest.sessions(2);
        // Row 1 is Bob, active now; row 0 is Cy.
        MeTab.waitFor(() -> "Active now".equals(content(list, 1)) && "Active 2 h ago".equals(content(list, 0)));
        assertEquals(View.VISIBLE, dot(list, 1));
        assertEquals(View.GONE, dot(list, 0));
    }

    @Test
    public void aMutedActiveContactShowsTheDotAndTheMutedMark() throws Exception {
        twoContacts();
        RecyclerView list = SessionListTest.sessions(2);
        MeTab.waitFor(() -> dot(list, 1) == View.VISIBLE);
        MeTab.row(list, 1).performLongClick();
        MeTab.idle();
        // Item 1 of the sheet mutes Bob's chat.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The list's refresh is sent once the setting's answer is in, after any fetch sent now: wait for the row.
        MeTab.waitFor(() -> MeTab.row(list, 1).findViewById(R.id.im_session_muted).getVisibility() == View.VISIBLE);
        // Muting shows the muted mark without hiding the dot.
        assertEquals(View.VISIBLE, dot(list, 1));
    }

    @Test
    public void anAccountThatHidesItsStatusSeesNone() throws Exception {
        // The flag is stored before the list opens, so the very first load already treats the
        // account as hidden.
        IMSPUtils.get().store.storeInt("active_state_hidden", 1);
        twoContacts();
        RecyclerView list = SessionListTest.sessions(2);
        // There is no change to wait for here, so a fixed real-time wait and an idle pass stand
        // in; the empty text and GONE dot show that no status was applied.
        Thread.sleep(500);
        MeTab.idle();
        assertEquals("", content(list, 1));
        assertEquals(View.GONE, dot(list, 1));
    }

    @Test
    public void theStatusGoesWhenTheAccountTurnsOutToHideItsOwn() throws Exception {
        twoContacts();
        RecyclerView list = SessionListTest.sessions(2);
        MeTab.waitFor(() -> dot(list, 1) == View.VISIBLE);
        // The server now reports that the account hides its own status. Tab 3, the page holding
        // main_me_active_privacy_hint, is where the app learns this.
        server.imActive.setState(1);
        MainActivity main = (MainActivity) list.getContext();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(3).performClick();
        MeTab.idle();
        main.findViewById(R.id.main_me_active_privacy_hint).performClick();
        // Waits until the client's privacy flag has turned off from the server's answer.
        MeTab.waitFor(() -> !IMSPUtils.get().getPrivacyEnabled());
        Dialog hint = ShadowDialog.getLatestDialog();
        // Dismisses the hint dialog before going back to the Inbox tab.
        hint.findViewById(R.id.im_not_now_text).performClick();
        tabs.getChildTabViewAt(2).performClick();
        MeTab.idle();
        // Lets the list's fetch answer so the rows are bound again without a status.
        MeTab.awaitImRequests();
        MeTab.waitFor(() -> dot(list, 1) == View.GONE && "".equals(content(list, 1)));
    }
}

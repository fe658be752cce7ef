/*
 * Makes a group member an admin and then removes the role, checking the server's role map each
 * time. Before each test the account is set to uid 1 ("Me"), and after each test it is cleared.
 * pickAndConfirm walks from the session row to the chat and then the detail page. It then calls
 * MemberListNavigator.startMemberSelect and builds GroupMemberSelectActivity from the intent the
 * detail page started for result. The second pick depends on the first, because the row to remove
 * is found from whichever member the server recorded as admin.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.adapter.MemberListNavigator;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import server.ApiServer;

/**
 * The admins' pages of a group (GroupMemberSelectActivity with GroupManagerAddFragment, type 9, and
 * GroupManagerRemoveFragment, type 10), as MemberListNavigator opens them for requests 227 and 228
 * from the group's detail page: a picked member becomes an admin, then stops being one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class GroupManagersTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The current user is set as a Gson-parsed User; teardown sets it back to null so later
        // tests don't inherit it.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"1\",\"nickname\":\"Me\"}", User.class));
    }

    @After
    public void stopServer() {
        AccountProxyService.userService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** The member page of type for request code, from the group's detail page; its row at position picked and confirmed. */
    private static void pickAndConfirm(String group, int type, int requestCode, int rows, int position) throws Exception {
        MeTab.row(SessionListTest.sessions(1), 0).performClick();
        Robolectric.buildActivity(ChatRoomActivity.class, MeTab.nextIntent(ChatRoomActivity.class)).setup().get()
                .findViewById(R.id.im_chat_title).performClick();
        Activity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, MeTab.nextIntent(GroupChatDetailActivity.class)).setup().get();
        // The call takes no activity, yet the intent shows up among the detail page's
        // started-for-result intents, where the request code is checked.
        MemberListNavigator.startMemberSelect(type, group, requestCode);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Activity page = Robolectric.buildActivity(GroupMemberSelectActivity.class, started.intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_contact);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == rows);
        MeTab.row(list, position).performClick();
        // Lets the row tap settle before the confirm button is pressed.
        MeTab.idle();
        page.findViewById(R.id.im_title_bar_right_text).performClick();
        MeTab.waitFor(page::isFinishing);
        // These pages close with a result code equal to the request code, not RESULT_OK.
        assertEquals(requestCode, shadowOf(page).getResultCode());
    }

    @Test
    public void aPickedMemberBecomesAnAdminAndStopsBeingOne() throws Exception {
        String group = server.im.addGroup("Hikers", "7", "8");
        // Members 7 and 8 make two rows, and row 0 is picked to become an admin.
        pickAndConfirm(group, 9, 227, 2, 0);
        MeTab.waitFor(() -> server.im.roles(group).size() == 1);
        // Which member row 0 held isn't fixed, so the admin's uid is read from the server's map,
        // where role 2 is expected.
        String admin = server.im.roles(group).keySet().iterator().next();
        assertEquals(Map.of(admin, 2), server.im.roles(group));

        // Picks the recorded admin's row: row 0 when the admin is "7" and row 1 when it is "8".
        pickAndConfirm(group, 10, 228, 2, admin.equals("7") ? 0 : 1);
        // Removing the role leaves the server's role map empty.
        MeTab.waitFor(() -> server.im.roles(group).isEmpty());
    }
}

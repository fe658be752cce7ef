/*
 * Opens two kinds of group member page from the detail page and checks their lists and results,
 * with the account set to uid 1 for each test. openPage goes from the session row through the chat
 * to the detail page, starts the page of a given type with request 221, and builds
 * GroupMemberSelectActivity from the intent the detail page started for result. It returns once
 * the adapter's data list has the expected size. row() shifts each index by the adapter's header
 * count, so tests address data rows and not header views.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.adapter.MemberListNavigator;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.select.PickFragment;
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

import java.util.List;

import server.ApiServer;

/**
 * The group member pages of SelectFragmentFactory that MemberListNavigator opens (request 221) from
 * the group's detail page by their type: the @-members (AtMemberFragment, 6) and the fans
 * (GroupMemberFansFragment, 7).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class GroupMemberPagesTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"1\",\"nickname\":\"Me\"}", User.class));
    }

    @After
    public void stopServer() {
        AccountProxyService.userService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** The group's member page of type, opened from its detail page, once its list holds rows rows. */
    private static Activity openPage(String group, int type, int rows) throws Exception {
        MeTab.row(SessionListTest.sessions(1), 0).performClick();
        Robolectric.buildActivity(ChatRoomActivity.class, MeTab.nextIntent(ChatRoomActivity.class)).setup().get()
                .findViewById(R.id.im_chat_title).performClick();
        Activity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, MeTab.nextIntent(GroupChatDetailActivity.class)).setup().get();
        MemberListNavigator.startMemberSelect(type, group, 221);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        Activity page = Robolectric.buildActivity(GroupMemberSelectActivity.class, started.intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_contact);
        // Counts the data list rather than getItemCount, so header rows don't count toward rows.
        MeTab.waitFor(() -> ((BaseSelectListAdapter<?>) list.getAdapter()).getDataList().size() == rows);
        return page;
    }

    private static View row(Activity page, int index) {
        RecyclerView list = page.findViewById(R.id.recycler_contact);
        // For example, with one header row, data index 1 is adapter position 2.
        return MeTab.row(list, ((BaseSelectListAdapter<?>) list.getAdapter()).getHeaderCount() + index);
    }

    @Test
    public void aPickedMemberToMentionIsHandedBack() throws Exception {
        String group = server.im.addGroup("Hikers", "7", "8");
        // Type 6 lists the group's two members, 7 and 8.
        Activity page = openPage(group, 6, 2);
        View confirm = page.findViewById(R.id.im_title_bar_right_text);
        row(page, 1).performClick();
        // The confirm button is enabled only after a pick, so the test waits for it before
        // clicking.
        MeTab.waitFor(confirm::isEnabled);
        confirm.performClick();
        // This page hands back RESULT_OK with the picked uids under KEY_SELECTED_UIDS.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<String> uids = shadowOf(page).getResultIntent().getStringArrayListExtra(PickFragment.KEY_SELECTED_UIDS);
        assertEquals(1, uids.size());
        // The order of 7 and 8 in the list isn't fixed, so the test only checks that the picked
        // uid is one of them.
        assertTrue(List.of("7", "8").contains(uids.get(0)));
    }

    @Test
    public void theFansListMarksTheOnesInTheGroup() throws Exception {
        // Two fans: user 7, who is in the group, and user 30, who is not.
        server.shortVideoTools.addUser(JsonParser.parseString(
                "{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Anna\",\"follower_status\":1}").getAsJsonObject());
        server.shortVideoTools.addUser(JsonParser.parseString(
                "{\"uid\":\"30\",\"sec_uid\":\"s30\",\"nickname\":\"Zed\",\"follower_status\":1}").getAsJsonObject());
        String group = server.im.addGroup("Hikers", "7", "8");
        Activity page = openPage(group, 7, 2);
        // The marker can appear after the list loads, so the test waits for row 0 (7) to show it,
        // then checks that row 1 (30) has it gone.
        MeTab.waitFor(() -> row(page, 0).findViewById(R.id.im_relation_select).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(page, 1).findViewById(R.id.im_relation_select).getVisibility());
    }
}

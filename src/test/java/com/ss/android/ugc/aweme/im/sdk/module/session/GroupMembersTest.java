/*
 * Exercises the member list on a group's detail page with the account set to uid 1 ("Me"). The
 * tests cover its rows, opening a profile, removing a member through GroupMemberSelectActivity and
 * adding a following through RelationSelectActivity. openDetail goes from the session row through
 * the chat title to the detail page and waits for an item count. That count is the members, the
 * account included, plus two entries: the add entry and then the remove entry. pickAndConfirm
 * checks the request code and target class of the screen the detail page started for result, picks
 * a row, confirms, and checks that the screen closes with the request code. The tests then read
 * the server's member list, which holds the added uids without the account.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
import com.ss.android.ugc.aweme.im.sdk.group.GroupMemberSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

import server.ApiServer;

/**
 * A group's detail page lists its members (detail/adapter/MemberListAdapter: a member's row opens the
 * profile); its add entry picks
 * followings to add (RelationSelectActivity), its remove entry members to take out
 * (GroupMemberSelectActivity), both through MemberListNavigator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class GroupMembersTest {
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

    /** The group's detail page, opened from its chat's title; its member list once shown. */
    private static ActivityController<GroupChatDetailActivity> openDetail(int rows) throws Exception {
        MeTab.row(SessionListTest.sessions(1), 0).performClick();
        Robolectric.buildActivity(ChatRoomActivity.class, MeTab.nextIntent(ChatRoomActivity.class)).setup().get()
                .findViewById(R.id.im_chat_title).performClick();
        ActivityController<GroupChatDetailActivity> detail =
                Robolectric.buildActivity(GroupChatDetailActivity.class, MeTab.nextIntent(GroupChatDetailActivity.class)).setup();
        RecyclerView members = detail.get().findViewById(R.id.im_group_detail_member_list);
        MeTab.waitFor(() -> members.getAdapter().getItemCount() == rows);
        return detail;
    }

    /**
     * Confirms the pick of the select screen that from started for requestCode, after a tap on its
     * row at position; the screen closes with requestCode.
     */
    private static Activity pickAndConfirm(Activity from, Class<? extends Activity> type, int requestCode, int rows,
            int position) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Intent intent = started.intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_contact);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == rows);
        MeTab.row(list, position).performClick();
        MeTab.idle();
        select.findViewById(R.id.im_title_bar_right_text).performClick();
        MeTab.waitFor(select::isFinishing);
        assertEquals(requestCode, shadowOf(select).getResultCode());
        return select;
    }

    @Test
    public void theOwnerTakesAMemberOutFromTheDetailPage() throws Exception {
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Bo\"}").getAsJsonObject());
        String group = server.im.addGroup("Hikers", "7", "8");
        // Me, 7 and 8 fill rows 0 to 2, the add entry is row 3 and the remove entry is row 4,
        // which makes 5 rows.
        ActivityController<GroupChatDetailActivity> detail = openDetail(5);
        RecyclerView members = detail.get().findViewById(R.id.im_group_detail_member_list);
        assertEquals("Me", ((TextView) MeTab.row(members, 0).findViewById(R.id.tv_member_name)).getText().toString());
        assertEquals("Bo", ((TextView) MeTab.row(members, 1).findViewById(R.id.tv_member_name)).getText().toString());
        assertEquals("Group owner", ((TextView) MeTab.row(members, 0).findViewById(R.id.tv_member_detail)).getText().toString());

        MeTab.row(members, 4).findViewById(R.id.iv_member_action).performClick();
        // The remove screen shows 3 rows for members 7 and 8, and the tap at position 1 matches
        // data item 0, which is read below as the removed uid.
        Activity select = pickAndConfirm(detail.get(), GroupMemberSelectActivity.class, 221, 3, 1);
        String removed = ((IMContact) ((BaseSelectListAdapter<?>) ((RecyclerView) select.findViewById(R.id.recycler_contact))
                .getAdapter()).getDataList().get(0)).toUidString();
        // Of the server's two listed members, 7 and 8, one should remain.
        MeTab.waitFor(() -> server.im.members(group).size() == 1);
        assertTrue(!server.im.members(group).contains(removed));

        // Pausing and resuming reloads the page: Me, one member and the two entries make 4 rows,
        // and the members count reads 2.
        detail.pause().resume();
        MeTab.waitFor(() -> members.getAdapter().getItemCount() == 4);
        assertEquals("2 members", ((TextView) detail.get().findViewById(R.id.im_group_detail_members)).getText().toString());
    }

    @Test
    public void aMemberOpensTheProfileAndTheAddEntryAddsAPickedFollowing() throws Exception {
        server.shortVideoTools.addUser(JsonParser.parseString(
                "{\"uid\":\"21\",\"sec_uid\":\"s21\",\"nickname\":\"Anna\",\"follow_status\":1}").getAsJsonObject());
        String group = server.im.addGroup("Hikers", "7");
        // Me and member 7 are rows 0 and 1, the add entry is row 2 and the remove entry is row 3.
        ActivityController<GroupChatDetailActivity> detail = openDetail(4);
        RecyclerView members = detail.get().findViewById(R.id.im_group_detail_member_list);
        MeTab.row(members, 1).performClick();
        // Row 1 is member 7, so the profile intent's data must carry uid 7.
        assertTrue(MeTab.nextIntent(UserProfileActivity.class).getDataString().startsWith("aweme://user/profile/7"));

        MeTab.row(members, 2).findViewById(R.id.iv_member_action).performClick();
        // Request 220 opens the followings picker, where position 1 is picked and the new uid is
        // expected after 7 in the server's list.
        pickAndConfirm(detail.get(), RelationSelectActivity.class, 220, 2, 1);
        MeTab.waitFor(() -> server.im.members(group).equals(List.of("7", "21")));
    }

    @Test
    public void theAddEntryLeavesOutFollowingsAlreadyInTheGroup() throws Exception {
        server.shortVideoTools.addUser(JsonParser.parseString(
                "{\"uid\":\"21\",\"sec_uid\":\"s21\",\"nickname\":\"Anna\",\"follow_status\":1}").getAsJsonObject());
        server.shortVideoTools.addUser(JsonParser.parseString(
                "{\"uid\":\"22\",\"sec_uid\":\"s22\",\"nickname\":\"Carl\",\"follow_status\":1}").getAsJsonObject());
        server.im.addGroup("Hikers", "7", "21");
        // Me, 7 and 21 plus the two entries give 5 rows, so the add entry is row 3.
        ActivityController<GroupChatDetailActivity> detail = openDetail(5);
        MeTab.row(detail.get().findViewById(R.id.im_group_detail_member_list), 3).findViewById(R.id.iv_member_action).performClick();
        Activity select = Robolectric.buildActivity(RelationSelectActivity.class,
                shadowOf(detail.get()).getNextStartedActivityForResult().intent).setup().get();
        BaseSelectListAdapter<?> list = (BaseSelectListAdapter<?>) ((RecyclerView) select.findViewById(R.id.recycler_contact)).getAdapter();
        // The followings load after the screen is built, and once they arrive only 22 should be
        // listed, because 21 is already in the group.
        MeTab.waitFor(() -> !list.getDataList().isEmpty());
        assertEquals(List.of("22"), list.getDataList().stream().map(c -> ((IMContact) c).toUidString()).collect(Collectors.toList()));
    }

    @Test
    public void theAccountsOwnRowOpensItsProfileWithoutFollowOrBlock() throws Exception {
        // Gives the account's uid 1 a stored profile, which the profile page loads for its header.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"1\",\"sec_uid\":\"s1\",\"nickname\":\"Me\"}").getAsJsonObject());
        server.im.addGroup("Hikers", "7");
        RecyclerView members = openDetail(4).get().findViewById(R.id.im_group_detail_member_list);
        MeTab.row(members, 0).performClick();
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class,
                MeTab.nextIntent(UserProfileActivity.class)).setup().get();
        MeTab.waitFor(() -> page.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        assertEquals("Me", ((TextView) page.findViewById(R.id.profile_nickname)).getText().toString());
        // On the account's own profile both the follow and block controls are gone.
        assertEquals(View.GONE, page.findViewById(R.id.profile_follow).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.profile_block).getVisibility());
    }
}

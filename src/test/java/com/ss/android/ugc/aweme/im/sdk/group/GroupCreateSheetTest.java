/*
 * Drives the Me tab's group and chat entries end to end under Robolectric, using the real tab host
 * shadows, against a local ApiServer. The server is seeded with the signed-in user "1" and two
 * followings, "21" and "22". openSheet opens the pick-contacts sheet and returns its list, handing
 * back the started RelationSelectActivity through a one-slot array. The tests then click rows and
 * confirm, and they wait for that activity to finish before reading the ChatRoomActivity intent it
 * started. Each test checks what reaches the server, such as group members or a block, as well as
 * what the opened chat shows.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListTest;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.stream.IntStream;

import server.ApiServer;

/**
 * The Me tab's new chat entry opens the pick-contacts sheet (RelationSelectActivity with
 * GroupCreateBottomSheetFragment): two picked followings make a group named by them whose chat opens, one picked
 * following opens the chat with it, and "My groups" lists the account's groups (GroupListActivity,
 * in its bottom sheet). The new chat entry opens the new chat page (SingleCreateFragment), where a
 * tapped following's chat opens. A group with a blocked following opens on the server's check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class GroupCreateSheetTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Signs in as uid "1", the account that creates the groups and chats below. stopServer
        // clears it so that later tests start signed out.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"1\",\"nickname\":\"Me\"}", User.class));
        // Both users get follow_status 1, which puts them among the followings the sheet lists.
        // Their nicknames, User21 and User22, are what the unnamed group's title is built from.
        for (String uid : new String[]{"21", "22"}) {
            server.shortVideoTools.addUser(JsonParser.parseString("{\"uid\":\"" + uid + "\",\"sec_uid\":\"s" + uid
                    + "\",\"nickname\":\"User" + uid + "\",\"follow_status\":1}").getAsJsonObject());
        }
    }

    @After
    public void stopServer() {
        AccountProxyService.userService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** Me -> the new chat entry: the sheet's list once the followings show under its header. */
    private static RecyclerView openSheet(Activity[] select) throws Exception {
        // The entry's click starts RelationSelectActivity from MainActivity. The test builds that
        // activity from the same intent, and the sheet it shows is the latest dialog.
        MainActivity main = MeTab.clickEntry(R.id.main_me_create_group);
        select[0] = Robolectric.buildActivity(RelationSelectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.recycler_contact);
        // There are three rows: row 0 is the header with the my_group and create_group buttons
        // used below, and rows 1 and 2 are the two followings.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    /** Picks the sheet's first two followings. */
    private static void pickTwo(RecyclerView list) {
        // Rows 1 and 2 are User21 and User22, in that order. Idling after each click lets the
        // sheet update its selection and confirm label before the next click.
        MeTab.row(list, 1).performClick();
        MeTab.idle();
        MeTab.row(list, 2).performClick();
        MeTab.idle();
    }

    @Test
    public void twoPickedFollowingsMakeAGroupNamedByThemWhoseChatOpens() throws Exception {
        Activity[] select = new Activity[1];
        RecyclerView list = openSheet(select);
        pickTwo(list);
        // The confirm label counts the picks, so two picks read "Create group (2)".
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_text);
        assertEquals("Create group (2)", confirm.getText().toString());
        confirm.performClick();
        // Confirming creates the group on the server and finishes the select activity. The chat
        // intent is read only after that.
        MeTab.waitFor(select[0]::isFinishing);

        Intent chat = MeTab.nextIntent(ChatRoomActivity.class);
        // The server's member list holds the two picked uids, 21 then 22, without the account's
        // own "1".
        assertEquals(List.of("21", "22"), server.im.members(chat.getStringExtra("session_id")));
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, chat).setup().get();
        // No name was given, so the title joins the members' nicknames with ", ".
        assertEquals("User21, User22", ((TextView) room.findViewById(R.id.im_chat_title)).getText().toString());
    }

    @Test
    public void onePickedFollowingOpensTheChatWithIt() throws Exception {
        Activity[] select = new Activity[1];
        RecyclerView list = openSheet(select);
        // Row 2 alone is User22. With one pick, confirm opens a single chat instead of creating a
        // group, and that chat's session id is the uid "22".
        MeTab.row(list, 2).performClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_text).performClick();
        MeTab.idle();

        assertEquals("22", MeTab.nextIntent(ChatRoomActivity.class).getStringExtra("session_id"));
    }

    @Test
    public void theNewChatPageOpensTheChatWithATappedFollowingWhomAsAFriendItOffersToGreet() throws Exception {
        // Uid 22 is added again with follow_status 2, which this test treats as a friend, the case
        // in which the greet item is expected below.
        server.shortVideoTools.addUser(JsonParser.parseString("{\"uid\":\"22\",\"sec_uid\":\"s22\",\"nickname\":\"User22\",\"follow_status\":2}")
                .getAsJsonObject());
        MainActivity main = MeTab.clickEntry(R.id.main_me_new_chat);
        Activity page = Robolectric.buildActivity(RelationSelectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The new chat page has no confirm action: its right title text is hidden, and a tap on a
        // row opens the chat directly.
        assertEquals(View.GONE, page.findViewById(R.id.im_title_bar_right_text).getVisibility());
        RecyclerView list = page.findViewById(R.id.recycler_contact);
        // This page lists four rows once loaded, and row 3 is the one tapped, expected to be
        // User22.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 4);
        MeTab.row(list, 3).performClick();
        MeTab.waitFor(page::isFinishing);

        Intent chat = MeTab.nextIntent(ChatRoomActivity.class);
        assertEquals("22", chat.getStringExtra("session_id"));
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, chat).setup().get();
        // The more button opens the input panel. Its channel list is then scanned for a row whose
        // label is the greet string.
        room.findViewById(R.id.im_chat_more).performClick();
        MeTab.idle();
        RecyclerView channels = room.findViewById(R.id.recycle_view);
        String greet = room.getString(R.string.im_panel_greet);
        assertTrue(IntStream.range(0, channels.getAdapter().getItemCount())
                .anyMatch(i -> greet.contentEquals(((TextView) MeTab.row(channels, i).findViewById(R.id.tv_item)).getText())));

        // The following was never chatted with: a text still goes, and opens the chat the Inbox lists.
        ((TextView) room.findViewById(R.id.im_chat_input)).setText("hi");
        room.findViewById(R.id.im_chat_send).performClick();
        // One message in the list means the text was sent, and no toast means no error was shown
        // for a following never chatted with.
        MeTab.waitFor(() -> ((RecyclerView) room.findViewById(R.id.im_chat_messages)).getAdapter().getItemCount() == 1);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The Inbox's first session is the new single chat, named by the following's nickname.
        assertEquals("User22", ((TextView) MeTab.row(SessionListTest.sessions(1), 0).findViewById(R.id.im_session_name)).getText().toString());
    }

    @Test
    public void myGroupsListsTheAccountsGroupsAndOpensOneUnderItsName() throws Exception {
        // The group "Hikers" with member "7" exists on the server before the sheet opens, so
        // GroupListActivity is expected to show exactly one row.
        String group = server.im.addGroup("Hikers", "7");
        Activity[] select = new Activity[1];
        RecyclerView sheetList = openSheet(select);
        // The header's my_group button starts GroupListActivity. That activity shows its list in a
        // bottom sheet dialog whose right action is hidden.
        MeTab.row(sheetList, 0).findViewById(R.id.my_group).performClick();

        Robolectric.buildActivity(GroupListActivity.class, MeTab.nextIntent(GroupListActivity.class)).setup();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.im_title_bar_right_text).getVisibility());
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        MeTab.row(list, 0).performClick();

        Intent chat = MeTab.nextIntent(ChatRoomActivity.class);
        // Tapping the group opens its chat under its server id, titled with the name it was
        // created with.
        assertEquals(group, chat.getStringExtra("session_id"));
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, chat).setup().get();
        assertEquals("Hikers", ((TextView) room.findViewById(R.id.im_chat_title)).getText().toString());
    }

    @Test
    public void theCreateGroupSheetsConfirmTurnsOnWithThePicksAndMakesTheGroup() throws Exception {
        Activity[] select = new Activity[1];
        // The header's create_group button opens a second sheet with its own member_list and
        // btnConfirm.
        MeTab.row(openSheet(select), 0).findViewById(R.id.create_group).performClick();
        MeTab.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView confirm = sheet.findViewById(R.id.btnConfirm);
        // Confirm is off with no picks and turns on once two are made, with the same count label
        // as the first sheet.
        assertFalse(confirm.isEnabled());
        // Row 0 of the member list holds the search box, so pickTwo's rows 1 and 2 are again the
        // two followings.
        pickTwo(sheet.findViewById(R.id.member_list));
        assertTrue(confirm.isEnabled());
        assertEquals("Create group (2)", confirm.getText().toString());
        confirm.performClick();
        MeTab.waitFor(select[0]::isFinishing);

        String group = MeTab.nextIntent(ChatRoomActivity.class).getStringExtra("session_id");
        assertEquals(List.of("21", "22"), server.im.members(group));
    }

    @Test
    public void theCreateGroupSheetsSearchBoxGetsTheFocusBackAfterItsListChanges() throws Exception {
        RecyclerView sheetList = openSheet(new Activity[1]);
        View createGroup = MeTab.row(sheetList, 0).findViewById(R.id.create_group);
        // The create_group button must be visible on the header for this flow to start.
        assertEquals(View.VISIBLE, createGroup.getVisibility());
        createGroup.performClick();
        MeTab.idle();
        RecyclerView members = ShadowDialog.getLatestDialog().findViewById(R.id.member_list);
        int all = members.getAdapter().getItemCount();
        EditText search = MeTab.row(members, 0).findViewById(R.id.searchEditTv);
        search.requestFocus();
        // Typing "User21" filters one row out of the list. The wait confirms the list changed
        // before focus is checked.
        search.setText("User21");
        MeTab.waitFor(() -> members.getAdapter().getItemCount() == all - 1);
        // Focus is cleared by hand. After 100 ms of main-looper time, the search box is expected
        // to hold it again.
        search.clearFocus();
        assertFalse(search.isFocused());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(search.isFocused());
    }

    @Test
    public void aGroupWithABlockedFollowingOpensOnTheChecksDialogWhoseGotItTakesThemOutNotAskedAgainOnRotation() throws Exception {
        Activity[] select = new Activity[1];
        RecyclerView list = openSheet(select);
        // Blocked once the sheet lists the followings.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"22\",\"sec_uid\":\"s22\"}").getAsJsonObject());
        // The block goes through the server's block endpoint for user 22 with block_type 1, after
        // the profile user exists. So the sheet still lists 22 as pickable while the server now
        // has 22 blocked.
        new URL("http://localhost:" + server.port() + "/aweme/v1/user/block/?user_id=22&block_type=1").openStream().close();
        pickTwo(list);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_text).performClick();
        // The group is still created with both picks; the block is caught by the check that runs
        // when its chat opens.
        MeTab.waitFor(select[0]::isFinishing);

        ActivityController<ChatRoomActivity> controller =
                Robolectric.buildActivity(ChatRoomActivity.class, MeTab.nextIntent(ChatRoomActivity.class)).setup();
        ChatRoomActivity room = controller.get();
        // The check is an AlertDialog that counts the blocked members, here 1.
        AlertDialog check = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have blocked 1 of the members: they can't be in the group", shadowOf(check).getMessage().toString());
        String group = room.getIntent().getStringExtra("session_id");
        // The positive button removes the blocked member on the server, leaving only "21", and a
        // toast reports it.
        check.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MeTab.waitFor(() -> server.im.members(group).equals(List.of("21")));
        assertEquals("The members who can't be in the group were taken out", ShadowToast.getTextOfLatestToast());

        // After the chat is recreated, the latest dialog is still the dismissed one, so the check
        // was not shown again.
        controller.recreate();
        MeTab.idle();
        assertSame(check, ShadowDialog.getLatestDialog());
        assertFalse(check.isShowing());
    }
}

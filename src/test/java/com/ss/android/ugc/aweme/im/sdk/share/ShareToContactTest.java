/*
 * Drives sending a video to a chat end to end against the local server. Each test starts with one
 * published video (aweme_id 8101 by author uid 5) and one chat with Bob (uid 8), opens the video's
 * detail page and long-presses it to show the share panel. It then works either the panel's row of
 * chats or the More sheet that lists contacts. Sends are checked through the texts the server
 * records per chat and through the AppLog events left pending. Several tests first change a
 * contact on another screen (profile, likers list, Following tab, a live video's panel), then read
 * the names on the panel and clear that uid from the shared user cache afterwards.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.router.SmartRouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailActivityTest;
import com.ss.android.ugc.aweme.following.ui.BaseRelationFragment;
import com.ss.android.ugc.aweme.following.ui.FollowRelationTabActivity;
import com.ss.android.ugc.aweme.following.ui.FollowRelationTest;
import com.ss.android.ugc.aweme.following.ui.FollowingRelationFragment;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListTest;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.notification.likeuserlist.LikeUserListActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

/** Sending a video to a chat from the detail page's long-press panel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ShareToContactTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Pending events are cleared so that event() can only find what this test logged.
        AppLog.clearPendingEvents();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8101\",\"desc\":\"river\",\"author\":{\"uid\":\"5\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        // By default Bob's chat is the only one, so the panel shows two cells: Bob, then More.
        // Tests that add a second chat wait for three cells, and More moves to position 2.
        server.im.addChat("8", "Bob");
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** The panel's row of chats (and its "More" cell), once it shows cells cells. */
    private static RecyclerView panelContacts(int cells) throws InterruptedException {
        // Opens a new detail page on every call.
        return panelContacts(MeTab.openDetail(), cells);
    }

    /** [panelContacts] on the video shown in [detail]. */
    private static RecyclerView panelContacts(DetailActivity detail, int cells) throws InterruptedException {
        // The long press on the shown page's view opens the option panel as the latest dialog. Its
        // chats arrive asynchronously, so the cell count is polled until it equals cells.
        DetailActivityTest.shownPage(detail).getView().performLongClick();
        MeTab.idle();
        RecyclerView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_share_contacts);
        MeTab.waitFor(() -> contacts.getAdapter().getItemCount() == cells);
        return contacts;
    }

    @Test
    public void aVideoSentToAChatFromThePanelLandsInTheChatWithTheMessage() throws Exception {
        // With two cells, Bob is at position 0 and the More cell follows him.
        View bob = MeTab.row(panelContacts(2), 0);
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.im_share_panel_head_name)).getText().toString());
        bob.performClick();
        MeTab.idle();

        // Tapping a chat opens a confirm dialog that names the contact and offers a message field
        // plus send and cancel buttons.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Bob", ((TextView) ask.findViewById(R.id.im_share_dialog_contacts)).getText().toString());
        ((EditText) ask.findViewById(R.id.im_share_dialog_input)).setText("look at this");
        ask.findViewById(R.id.im_share_dialog_send).performClick();

        // One send makes two texts in chat 8: first the video card, whose payload holds item_id
        // 8101, then the typed message as a text of its own.
        MeTab.waitFor(() -> server.im.texts("8").size() == 2);
        assertTrue(server.im.texts("8").get(0).contains("\"item_id\":\"8101\""));
        assertEquals("look at this", server.im.texts("8").get(1));
        // event() returns the newest event with the name, which here is the success log of this
        // send. enter_method is long_press because the panel was opened by a long press.
        AppLog.Event sent = event("share_video_success");
        assertEquals("8", sent.params.optString("to_user_id"));
        assertEquals("private", sent.params.optString("chat_type"));
        assertEquals("long_press", sent.params.optString("enter_method"));
        assertEquals("8101", sent.params.optString("group_id"));
    }

    /** The names on the panel's two chat cells, in alphabetical order; the panel is closed then (one shows at a time). */
    private static List<String> chatNames() throws InterruptedException {
        // Opens a new detail page on every call.
        return chatNames(MeTab.openDetail());
    }

    /** [chatNames] on the video shown in [detail]. */
    private static List<String> chatNames(DetailActivity detail) throws InterruptedException {
        // Three cells means two chats plus More, so this only fits a setup that has added one chat
        // next to Bob's. The loop reads the first two cells.
        RecyclerView contacts = panelContacts(detail, 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) MeTab.row(contacts, i).findViewById(R.id.im_share_panel_head_name)).getText().toString());
        }
        // The panel is dismissed because the next panelContacts call reads
        // ShadowDialog.getLatestDialog. Sorting makes the result independent of cell order, so
        // cells Mom and Bob give [Bob, Mom].
        ShadowDialog.getLatestDialog().dismiss();
        Collections.sort(names);
        return names;
    }

    /** The share panel's "More" cell opens the contacts sheet, here with its two contacts in. */
    private static Dialog openMoreWithTwoContacts() throws InterruptedException {
        // Cell 2 is More only when two chats exist, so a caller must add a second chat first.
        MeTab.row(panelContacts(3), 2).performClick();
        MeTab.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.im_relation_list);
        // Waits until both contacts are in the sheet's list before returning the sheet.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        return sheet;
    }

    /** A followed contact named "Mom" by a remark, with a chat, put in the user cache by the inbox. */
    private void cachedMom(JsonObject user) throws InterruptedException {
        // Adds the chat under the nickname and the profile record, then opens the inbox expecting
        // two sessions (Bob's and this one). The waitFor holds the test until the cache has loaded
        // the uid, not just until the inbox has shown.
        String uid = user.get("uid").getAsString();
        server.im.addChat(uid, user.get("nickname").getAsString());
        server.profile.addUser(user);
        SessionListTest.sessions(2);
        MeTab.waitFor(() -> JediRepositories.getUserCache().load(uid) != null);
    }

    /** The likers list (the Me tab's entry) once it shows its liker. */
    private static RecyclerView likers() throws InterruptedException {
        MeTab.clickEntry(R.id.main_me_like_users);
        // The list activity is built from the intent that the entry click launched.
        RecyclerView likers = Robolectric.buildActivity(LikeUserListActivity.class, MeTab.nextIntent(LikeUserListActivity.class))
                .setup().get().findViewById(R.id.like_user_list);
        // The count 2 is what the list reaches once its one liker is in.
        MeTab.waitFor(() -> likers.getAdapter().getItemCount() == 2);
        return likers;
    }

    // Scans pending events from newest to oldest, so the latest one with the name wins. It returns
    // null when none was logged, which lets callers assert that an event was never sent.
    private static AppLog.Event event(String name) {
        List<AppLog.Event> events = AppLog.getPendingEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name)) {
                return events.get(i);
            }
        }
        return null;
    }

    @Test
    public void aCancelledShareIsLoggedAndAskedOnceMoreSendingNothing() throws Exception {
        // Row 0 is Bob.
        MeTab.row(panelContacts(2), 0).performClick();
        MeTab.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.im_share_dialog_cancel).performClick();
        MeTab.idle();
        // The sleep and the second idle give any late send time to reach the server before the
        // test asserts that chat 8 stayed empty.
        Thread.sleep(200);
        MeTab.idle();
        assertEquals(List.of(), server.im.texts("8"));
        // The cancel still logs share_video_to_chat for uid 8, but it logs no success event.
        assertEquals("8", event("share_video_to_chat").params.optString("to_user_id"));
        assertNull(event("share_video_success"));
        // A new dialog takes the place of the cancelled one and is showing, so a cancel asks once
        // more instead of ending the flow.
        assertTrue(ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreOpensAllTheContactsWhereASearchedContactIsSentTheVideo() throws Exception {
        server.im.addChat("9", "Carol");
        // Bob has follow_status 2 and Carol has a custom_verify text. They drive the followed icon
        // checked on row 0 and the level badge checked on row 1.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"8\",\"nickname\":\"Bob\",\"follow_status\":2}").getAsJsonObject());
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"9\",\"nickname\":\"Carol\",\"custom_verify\":\"Singer\"}").getAsJsonObject());
        Dialog sheet = openMoreWithTwoContacts();
        RecyclerView list = sheet.findViewById(R.id.im_relation_list);
        ImageView followed = MeTab.row(list, 0).findViewById(R.id.im_relation_followed);
        ImageView badge = MeTab.row(list, 1).findViewById(R.id.im_relation_level);
        assertTrue(followed.getVisibility() == View.VISIBLE && followed.getDrawable() != null);
        assertTrue(badge.getVisibility() == View.VISIBLE && badge.getDrawable() != null);
        ((EditText) sheet.findViewById(R.id.im_relation_search)).setText("car");
        assertEquals(1, list.getAdapter().getItemCount());
        MeTab.row(list, 0).performClick();
        MeTab.idle();

        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Carol", ((TextView) ask.findViewById(R.id.im_share_dialog_contacts)).getText().toString());
        ask.findViewById(R.id.im_share_dialog_send).performClick();
        MeTab.waitFor(() -> server.im.texts("9").size() == 1);
        assertTrue(server.im.texts("9").get(0).contains("\"item_id\":\"8101\""));
        // After the send, the More sheet is closed and Bob's chat has received nothing.
        assertFalse(sheet.isShowing());
        assertEquals(List.of(), server.im.texts("8"));
    }

    /** A contact with a remark name is found in More by its nickname, shown under the remark. */
    @Test
    public void moreFindsAContactByTheNicknameUnderItsRemarkName() throws Exception {
        server.im.addChat("9", "Carol");
        // Carol has the remark Mom. Searching "car" still matches her nickname, while her row
        // shows the remark.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"9\",\"nickname\":\"Carol\",\"remark_name\":\"Mom\"}").getAsJsonObject());
        Dialog sheet = openMoreWithTwoContacts();
        RecyclerView list = sheet.findViewById(R.id.im_relation_list);
        ((EditText) sheet.findViewById(R.id.im_relation_search)).setText("car");
        assertEquals(1, list.getAdapter().getItemCount());
        // idle lets the row bind before its text is read.
        MeTab.idle();
        assertEquals("Mom", ((TextView) MeTab.row(list, 0).findViewById(R.id.familiar_barrage_desc)).getText().toString());
    }

    /** A name typed in More before the contacts come finds its contact once they come. */
    @Test
    public void aNameTypedInMoreBeforeTheContactsComeFindsItsContact() throws Exception {
        server.im.addChat("9", "Carol");
        // Nothing is drained between the tap and the typing, so the query is set while the sheet's
        // contacts may still be loading. The list must apply it once they arrive.
        MeTab.row(panelContacts(3), 2).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.im_relation_list);
        ((EditText) sheet.findViewById(R.id.im_relation_search)).setText("car");
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Carol", ((TextView) MeTab.row(list, 0).findViewById(R.id.familiar_barrage_desc)).getText().toString());
    }

    @Test
    public void aTapOnAContactsAvatarInMoreAsksToSendItTheVideo() throws Exception {
        // With only Bob's chat, row 1 is More, and the sheet it opens lists Bob alone.
        MeTab.row(panelContacts(2), 1).performClick();
        MeTab.idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.im_relation_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View bob = MeTab.row(list, 0);
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.familiar_barrage_desc)).getText().toString());
        // The avatar inside the row is tapped rather than the row itself, and it leads to the same
        // confirm dialog.
        bob.findViewById(R.id.im_relation_avatar).performClick();
        MeTab.idle();

        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Bob", ((TextView) ask.findViewById(R.id.im_share_dialog_contacts)).getText().toString());
        ask.findViewById(R.id.im_share_dialog_send).performClick();
        MeTab.waitFor(() -> server.im.texts("8").size() == 1);
        assertTrue(server.im.texts("8").get(0).contains("\"item_id\":\"8101\""));
    }

    @Test
    public void aBlockedContactWhoseChatTheInboxShowedIsRefusedInMore() throws Exception {
        server.im.addChat("62", "Carl");
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"62\",\"nickname\":\"Carl\"}").getAsJsonObject());
        // Blocks uid 62 by calling the server's block endpoint directly over HTTP. The block is
        // therefore on the server before the inbox loads Carl and puts him in the cache.
        new URL("http://localhost:" + server.port() + "/aweme/v1/user/block/?user_id=62&block_type=1").openStream().close();
        SessionListTest.sessions(2);
        MeTab.waitFor(() -> JediRepositories.getUserCache().load("62") != null);
        // Row 0 is Bob and row 1 is Carl.
        RecyclerView list = openMoreWithTwoContacts().findViewById(R.id.im_relation_list);
        View carl = MeTab.row(list, 1);
        assertEquals("Carl", ((TextView) carl.findViewById(R.id.familiar_barrage_desc)).getText().toString());
        carl.findViewById(R.id.im_relation_avatar).performClick();
        MeTab.idle();
        // Tapping the blocked contact brings up no dialog with a send button, and chat 62 stays
        // empty.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.im_share_dialog_send));
        assertEquals(List.of(), server.im.texts("62"));
        // Storing null drops Carl from the shared user cache so his blocked state does not reach
        // later tests.
        JediRepositories.getUserCache().store("62", null);
    }

    /** A contact blocked on their profile (route aweme://user/profile/<uid>) is refused in the panel's row of chats too. */
    @Test
    public void aContactBlockedOnTheirProfileIsRefusedInThePanelsRowOfChats() throws Exception {
        server.im.addChat("63", "Cara");
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"63\",\"sec_uid\":\"s63\",\"nickname\":\"Cara\",\"follow_status\":1}").getAsJsonObject());
        // The route must resolve, and the profile activity is built from the intent the router
        // launched.
        assertTrue(SmartRouter.buildRoute(RuntimeEnvironment.getApplication(), "aweme://user/profile/63").open());
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, MeTab.nextIntent(UserProfileActivity.class)).setup().get();
        TextView block = profile.findViewById(R.id.profile_block);
        // The block button is only tapped once the header shows, that is, once the profile has
        // loaded.
        MeTab.waitFor(() -> profile.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        block.performClick();
        // Blocking asks for confirmation. After the positive button, the button's text turns to
        // Unblock once the block has gone through.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeTab.waitFor(() -> "Unblock".equals(block.getText().toString()));
        profile.finish();
        RecyclerView contacts = panelContacts(3);
        // The order of the two chats in the panel is not fixed, so Cara's index is found by her
        // name.
        int cara = "Cara".equals(((TextView) MeTab.row(contacts, 0).findViewById(R.id.im_share_panel_head_name)).getText().toString()) ? 0 : 1;
        assertEquals("Cara", ((TextView) MeTab.row(contacts, cara).findViewById(R.id.im_share_panel_head_name)).getText().toString());
        MeTab.row(contacts, cara).performClick();
        MeTab.idle();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.im_share_dialog_send));
        // Lets any pending IM request finish before asserting that chat 63 stayed empty.
        MeTab.awaitImRequests();
        assertEquals(List.of(), server.im.texts("63"));
        JediRepositories.getUserCache().store("63", null);
    }

    /** A contact unfollowed on their profile (Home, the cell's avatar) is named by their nickname, the remark gone. */
    @Test
    public void aContactUnfollowedOnTheirProfileShowsTheNicknameNotTheRemark() throws Exception {
        // The published video's author is uid 5, so the feed author's profile opened next is this
        // contact's.
        cachedMom(JsonParser.parseString("{\"uid\":\"5\",\"nickname\":\"Ann\",\"remark_name\":\"Mom\",\"follow_status\":1}").getAsJsonObject());
        UserProfileActivity profile = MeTab.openFeedAuthor();
        TextView follow = profile.findViewById(R.id.profile_follow);
        // Waits until the button reads Following, so the tap that follows unfollows.
        MeTab.waitFor(() -> follow.getText().toString().equals("Following"));
        follow.performClick();
        MeTab.waitFor(() -> follow.getText().toString().equals("Follow"));
        // Unfollowing drops the remark, so the panel lists Ann and not Mom.
        assertEquals(List.of("Ann", "Bob"), chatNames());
        JediRepositories.getUserCache().store("5", null);
    }

    /** A remark name set from the likers list (the remark icon of a liker just followed) names the contact. */
    @Test
    public void aRemarkSetFromTheLikersListNamesTheContact() throws Exception {
        // Sets the experiment value that the remark icon style reads here. The finally block
        // resets it to null.
        ABTestManager.getInstance().setValue("show_remark_icon_style", 2);
        try {
            server.im.addChat("7", "Ann");
            JsonObject ann = JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Ann\"}").getAsJsonObject();
            // Each store gets its own copy, because ann itself is passed to addDigg.
            server.profile.addUser(ann.deepCopy());
            server.notice.addDigg(0, ann);
            RecyclerView likers = likers();
            // Following the liker is what makes the edit_remark icon appear in that row.
            MeTab.row(likers, 0).findViewById(R.id.follow).performClick();
            MeTab.waitFor(() -> MeTab.row(likers, 0).findViewById(R.id.edit_remark).getVisibility() == View.VISIBLE);
            MeTab.row(likers, 0).findViewById(R.id.edit_remark).performClick();
            AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) remark.findViewById(R.id.remark_edit_input)).setText("Mom");
            remark.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Waits until the liker's row reads Mom, and then the panel shows Mom next to Bob.
            MeTab.waitFor(() -> "Mom".equals(((TextView) MeTab.row(likers, 0).findViewById(R.id.name)).getText().toString()));
            assertEquals(List.of("Bob", "Mom"), chatNames());
        } finally {
            ABTestManager.getInstance().setValue("show_remark_icon_style", null);
            JediRepositories.getUserCache().store("7", null);
        }
    }

    /** A contact unfollowed from the likers list is named by their nickname, the remark gone. */
    @Test
    public void aContactUnfollowedFromTheLikersListShowsTheNicknameNotTheRemark() throws Exception {
        try {
            JsonObject ann = JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Ann\","
                    + "\"remark_name\":\"Mom\",\"follow_status\":1}").getAsJsonObject();
            cachedMom(ann.deepCopy());
            server.notice.addDigg(0, ann);
            RecyclerView likers = likers();
            // The contact is already followed with follow_status 1, so this tap unfollows, and the
            // row falls back to the nickname Ann.
            MeTab.row(likers, 0).findViewById(R.id.follow).performClick();
            MeTab.waitFor(() -> "Ann".equals(((TextView) MeTab.row(likers, 0).findViewById(R.id.name)).getText().toString()));
            assertEquals(List.of("Ann", "Bob"), chatNames());
        } finally {
            JediRepositories.getUserCache().store("7", null);
        }
    }

    /** A contact unfollowed from the Following tab (my profile's follower count) is named by their nickname, the remark gone. */
    @Test
    public void aContactUnfollowedFromTheFollowingTabShowsTheNicknameNotTheRemark() throws Exception {
        ActivityController<FollowRelationTabActivity> tabs = null;
        try {
            JsonObject ann = JsonParser.parseString("{\"uid\":\"5\",\"sec_uid\":\"s5\",\"nickname\":\"Ann\","
                    + "\"remark_name\":\"Mom\",\"follow_status\":1}").getAsJsonObject();
            cachedMom(ann.deepCopy());
            // The same user also goes to the service that serves the Following list.
            server.shortVideoTools.addUser(ann);
            // Signs in uid 50 for the Following tab, and the finally block signs out again.
            AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\"}", User.class));
            MeTab.clickEntry(R.id.profile_follower_count);
            tabs = Robolectric.buildActivity(FollowRelationTabActivity.class, MeTab.nextIntent(FollowRelationTabActivity.class)).setup();
            RecyclerView followings = FollowRelationTest.page(tabs.get(), FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
            // Waits until the Following page's adapter holds the one user.
            MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followings.getAdapter()).getUsers().size() == 1);
            MeTab.row(followings, 0).findViewById(R.id.relation_follow).performClick();
            MeTab.waitFor(() -> "Ann".equals(((TextView) MeTab.row(followings, 0).findViewById(R.id.relation_name)).getText().toString()));
            assertEquals(List.of("Ann", "Bob"), chatNames());
        } finally {
            // tabs is still null if a step before building the activity failed, hence the check.
            if (tabs != null) {
                tabs.destroy();
            }
            AccountProxyService.userService().setCurUser(null);
            JediRepositories.getUserCache().store("5", null);
        }
    }

    /** A contact unfollowed from the long press on their live video is named by their nickname, the remark gone. */
    @Test
    public void aContactUnfollowedFromTheirLiveVideosLongPressShowsTheNicknameNotTheRemark() throws Exception {
        try {
            cachedMom(JsonParser.parseString("{\"uid\":\"5\",\"sec_uid\":\"s5\",\"nickname\":\"Ann\",\"remark_name\":\"Mom\",\"follow_status\":1}").getAsJsonObject());
            // Publishes a second video by the same author with a room_id set, which openDetail(2)
            // opens below.
            server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8102\",\"desc\":\"on air\",\"author\":{\"uid\":\"5\",\"sec_uid\":\"s5\","
                    + "\"nickname\":\"Ann\",\"room_id\":79,\"follow_status\":1},\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
            AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\"}", User.class));
            DetailActivity detail = MeTab.openDetail(2);
            // The row of chats is awaited at three cells only to make sure the panel is up before
            // its follow option is read.
            panelContacts(detail, 3);
            TextView unfollow = ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_follow);
            assertEquals("Unfollow", unfollow.getText().toString());
            unfollow.performClick();
            // Waits for the shown video's author to reach follow status 0, then reads the names on
            // the same detail page.
            MeTab.waitFor(() -> DetailActivityTest.shownPage(detail).getAweme().getAuthor().getFollowStatus() == 0);
            assertEquals(List.of("Ann", "Bob"), chatNames(detail));
        } finally {
            AccountProxyService.userService().setCurUser(null);
            JediRepositories.getUserCache().store("5", null);
        }
    }
}

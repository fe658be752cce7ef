/*
 * Drives the comment keyboard on a detail page against a local server holding one video and one
 * comment, signed in as a fixed user. Each test adds its own friends to the server for the @ list.
 * The @ button or a typed @ opens the friends list under the text field, and a picked friend is
 * written into the text at the cursor. Sending then posts the text as a new comment. openKeyboard
 * is public and static so the GIF search tests can reach the keyboard the same way.
 */
package com.ss.android.ugc.aweme.comment.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.friends.ui.SummonFriendView;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The comment keyboard's @: the friends listed under the text field, a picked one going into the posted comment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class KeyboardDialogFragmentTest {
    // The signed-in user. Setup hands this same JSON to the app's user service and to the server's
    // comment endpoint, so both see the same user.
    private static final String ME = "{\"uid\":\"700\",\"sec_uid\":\"s700\",\"nickname\":\"me\"}";
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8601\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\"},"
                + "\"statistics\":{\"comment_count\":1},\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        // The video's one existing comment; the first test waits for it before posting, so the
        // list grows from 1 to 2.
        server.comment.add("8601", JsonParser.parseString("{\"cid\":\"1\",\"text\":\"first\",\"digg_count\":0,"
                + "\"user_digged\":0,\"user\":{\"uid\":\"5\",\"nickname\":\"cat\"}}").getAsJsonObject());
        AccountProxyService.getUserService().setCurUser(GsonUtils.fromJson(ME, User.class));
        server.comment.signIn(JsonParser.parseString(ME).getAsJsonObject());
    }

    @After
    public void stopServer() {
        // Clears the signed-in user so the next test does not start signed in.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    // Builds a friend the server can list. sec_uid is "sec" plus the uid, e.g. uid 2 gives sec2,
    // and follow_status is passed through as given.
    private static JsonObject user(String uid, String nickname, int followStatus) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("sec_uid", "sec" + uid);
        user.addProperty("nickname", nickname);
        user.addProperty("follow_status", followStatus);
        return user;
    }

    /** Home -> the first video -> its comments -> "Add a comment...": the comment keyboard. */
    public static KeyboardDialogFragment openKeyboard() throws Exception {
        DetailActivity detail = MeTab.openDetail();
        detail.findViewById(R.id.feed_comment_container).performClick();
        MeTab.idle();
        CommentListFragment list = (CommentListFragment) detail.getSupportFragmentManager().findFragmentByTag(CommentListFragment.TAG);
        list.requireView().findViewById(R.id.comment_list_input).performClick();
        MeTab.idle();
        // The comment list is found among the activity's fragments, but the keyboard among the
        // list's own child fragments, so the two lookups need different managers.
        return (KeyboardDialogFragment) list.getChildFragmentManager().findFragmentByTag(KeyboardDialogFragment.TAG);
    }

    @Test
    public void theAtButtonListsFriendsAndThePickedOneIsPostedInTheComment() throws Exception {
        server.shortVideoTools.addUser(user("2", "Ann", 1));
        server.shortVideoTools.addUser(user("3", "Bob", 2));
        DetailActivity detail = MeTab.openDetail();
        detail.findViewById(R.id.feed_comment_container).performClick();
        MeTab.idle();
        CommentListFragment list = (CommentListFragment) detail.getSupportFragmentManager().findFragmentByTag(CommentListFragment.TAG);
        // Waits for the existing comment to load before opening the keyboard, so the later size
        // check of 2 counts only the posted comment.
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 1);
        list.requireView().findViewById(R.id.comment_list_input).performClick();
        MeTab.idle();
        KeyboardDialogFragment keyboard = (KeyboardDialogFragment) list.getChildFragmentManager().findFragmentByTag(KeyboardDialogFragment.TAG);
        EditText input = keyboard.getEditText();
        input.setText("hi ");
        // The cursor is at 3, the end of "hi ", so the picked name is added after it.
        input.setSelection(3);

        keyboard.requireView().findViewById(R.id.comment_keyboard_at).performClick();
        // The friends view is only created by the tap, so its null check must come before
        // filteredCount; both added friends must be listed before a row is picked.
        MeTab.waitFor(() -> keyboard.getSummonFriendView() != null && keyboard.getSummonFriendView().filteredCount() == 2);
        SummonFriendView summon = keyboard.getSummonFriendView();
        View friends = keyboard.requireView().findViewById(R.id.comment_keyboard_summon);
        assertEquals(View.VISIBLE, friends.getVisibility());
        RecyclerView rows = summon.findViewById(R.id.recyclerView);
        // Bob, added second with follow_status 2, is the first row, ahead of Ann with 1.
        assertEquals("Bob", ((android.widget.TextView) MeTab.row(rows, 0).findViewById(R.id.at_friend_name)).getText().toString());
        MeTab.row(rows, 0).performClick();
        MeTab.idle();
        // The pick adds "@Bob" and a space after the existing "hi ", and hides the friends list.
        assertEquals("hi @Bob ", input.getText().toString());
        assertEquals(View.GONE, friends.getVisibility());

        keyboard.requireView().findViewById(R.id.comment_keyboard_send).performClick();
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 2);
        // The new comment comes first in the list, and its text lacks the trailing space the field
        // had.
        assertEquals("hi @Bob", list.getAdapter().getData().get(0).getText());
    }

    @Test
    public void theAtButtonMidTextListsFriendsAndThePickedOneKeepsTheWordsAfter() throws Exception {
        server.shortVideoTools.addUser(user("2", "Ann", 1));
        server.shortVideoTools.addUser(user("3", "Bob", 2));
        KeyboardDialogFragment keyboard = openKeyboard();
        EditText input = keyboard.getEditText();
        input.setText("hi nice lake");
        // Cursor 3 sits just after "hi ", inside the text, so the words after it must stay behind
        // the inserted name.
        input.setSelection(3);

        keyboard.requireView().findViewById(R.id.comment_keyboard_at).performClick();
        MeTab.waitFor(() -> keyboard.getSummonFriendView() != null && keyboard.getSummonFriendView().filteredCount() == 2);
        assertEquals(View.VISIBLE, keyboard.requireView().findViewById(R.id.comment_keyboard_summon).getVisibility());
        View bob = MeTab.row(keyboard.getSummonFriendView().findViewById(R.id.recyclerView), 0);
        assertEquals("Bob", ((android.widget.TextView) bob.findViewById(R.id.at_friend_name)).getText().toString());
        bob.performClick();
        MeTab.idle();
        // Inserted at 3, the result is "hi " + "@Bob " + "nice lake".
        assertEquals("hi @Bob nice lake", input.getText().toString());
    }

    @Test
    public void aFriendFoundByTheRemarkShowsUnderIt() throws Exception {
        JsonObject ann = user("2", "Ann", 2);
        // The remark differs from the nickname, so a match on "Mo" can only come from the remark.
        ann.addProperty("remark_name", "Mom");
        server.shortVideoTools.addUser(ann);
        KeyboardDialogFragment keyboard = openKeyboard();
        // A typed @, not the button, opens the list here; it holds only Ann.
        keyboard.getEditText().getText().append("@");
        MeTab.waitFor(() -> keyboard.getSummonFriendView() != null && keyboard.getSummonFriendView().filteredCount() == 1);
        SummonFriendView summon = keyboard.getSummonFriendView();
        RecyclerView rows = summon.findViewById(R.id.recyclerView);
        keyboard.getEditText().getText().append("Mo");
        // Typing after the @ swaps the rows to the search adapter. Waiting on both the swap and
        // its one result avoids reading a row of the plain list.
        MeTab.waitFor(() -> rows.getAdapter() == summon.getSearchAdapter() && summon.getSearchAdapter().getBasicItemCount() == 1);
        assertEquals("Mom", ((android.widget.TextView) MeTab.row(rows, 0).findViewById(R.id.at_friend_name)).getText().toString());
    }

    @Test
    public void theAtButtonTappedAgainWithNoFriendsShowsNoFriendsFoundAgain() throws Exception {
        // No friends are added, so the list shows its empty message.
        KeyboardDialogFragment keyboard = openKeyboard();
        View at = keyboard.requireView().findViewById(R.id.comment_keyboard_at);
        at.performClick();
        MeTab.waitFor(() -> keyboard.getSummonFriendView() != null
                && keyboard.getSummonFriendView().findViewById(R.id.empty_error_tv).getVisibility() == View.VISIBLE);
        // Clearing the field before the second tap checks that the empty message comes back on a
        // fresh open, not only the first time.
        keyboard.getEditText().setText("");
        MeTab.idle();

        at.performClick();
        // Looked up after the second tap, from the summon view the keyboard holds now.
        TextView empty = keyboard.getSummonFriendView().findViewById(R.id.empty_error_tv);
        MeTab.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No friends found", empty.getText().toString());
    }

    @Test
    public void theFriendsListStaysOpenWhileDragged() throws Exception {
        // Eight friends, uids 10 to 17 named F0 to F7, so the list has rows to drag.
        for (int i = 0; i < 8; i++) server.shortVideoTools.addUser(user(String.valueOf(10 + i), "F" + i, 2));
        KeyboardDialogFragment keyboard = openKeyboard();
        keyboard.requireView().findViewById(R.id.comment_keyboard_at).performClick();
        MeTab.waitFor(() -> keyboard.getSummonFriendView() != null && keyboard.getSummonFriendView().filteredCount() == 8);
        RecyclerView rows = keyboard.getSummonFriendView().findViewById(R.id.recyclerView);
        MeTab.row(rows, 0);
        long now = SystemClock.uptimeMillis();
        // The drag starts at y 200 and moves up 30 px every 16 ms for five moves, ending at y 50
        // after 150 px. No up event is sent, so the drag is still going when visibility is
        // checked.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 5; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, MotionEvent.ACTION_MOVE, 100, 200 - 30 * i, 0));
        }
        MeTab.idle();
        assertEquals(View.VISIBLE, keyboard.requireView().findViewById(R.id.comment_keyboard_summon).getVisibility());
    }
}

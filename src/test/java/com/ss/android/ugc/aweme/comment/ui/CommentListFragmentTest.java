/*
 * Opens a video detail page against a local API server holding video 8201, whose statistics say 12
 * comments, with 12 stored comments, c0 to c11, by user 5. Each test then opens the comment sheet
 * through the comment button. The tests follow the list's paging, the likes line, comment likes,
 * posting with an emoji and deleting. They also cover the refusal of a signed-out comment, network
 * and server failures, and the count on the comment button after posting, also after the screen is
 * recreated. Signing in sets the current user both in the app and on the server. Teardown signs
 * out and stops the server.
 */
package com.ss.android.ugc.aweme.comment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.digg.LikeUsersBottomFragment;
import com.ss.android.ugc.aweme.emoji.views.EmojiImageSpan;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** A video's comment list, opened by the comment button of its detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class CommentListFragmentTest {
    // The signed-in user, uid 9, is given both to the app's user service and to the server's
    // comment store.
    private static final String ME = "{\"uid\":\"9\",\"nickname\":\"me\"}";
    private ApiServer server;
    private DetailActivity detail;
    private CommentListFragment list;

    @Before
    public void openDetail() throws Exception {
        server = MeTab.startServer();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8201\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\"},"
                + "\"statistics\":{\"comment_count\":12},\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        // Twelve comments is more than the first page of 10, so scrolling to the end loads a
        // second page of 2.
        for (int i = 0; i < 12; i++) {
            server.comment.add("8201", JsonParser.parseString("{\"cid\":\"" + i + "\",\"text\":\"c" + i + "\",\"digg_count\":0,"
                    + "\"user_digged\":0,\"user\":{\"uid\":\"5\",\"nickname\":\"cat\"}}").getAsJsonObject());
        }
        detail = MeTab.openDetail();
    }

    @After
    public void stopServer() {
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    private TextView commentButtonCount() {
        return detail.findViewById(R.id.feed_comment_count);
    }

    private void openList() {
        // Clicking the container and idling lets the sheet attach. The fragment is then found by
        // its tag, so list points at the sheet now showing.
        detail.findViewById(R.id.feed_comment_container).performClick();
        MeTab.idle();
        list = (CommentListFragment) detail.getSupportFragmentManager().findFragmentByTag(CommentListFragment.TAG);
    }

    private TextView listText(int id) {
        return list.requireView().findViewById(id);
    }

    private View row(int position) {
        return MeTab.row(list.requireView().findViewById(R.id.comment_list), position);
    }

    @Test
    public void theCommentButtonOpensTheListThatPagesLikesPostsAndDeletes() throws Exception {
        server.feed.like("8201", JsonParser.parseString("{\"uid\":\"3\",\"nickname\":\"dog\"}").getAsJsonObject());
        // The server's first comment gets user Carol with the remark name Mom. Row 0 later shows
        // c11 under the name Mom, so that first comment is c11, the last one added.
        server.comment.comments("8201").get(0).add("user",
                JsonParser.parseString("{\"uid\":\"7\",\"nickname\":\"Carol\",\"remark_name\":\"Mom\"}"));
        assertEquals("12", commentButtonCount().getText().toString());
        openList();
        assertTrue(CommentService.getInstance().isCommentListShowing("8201"));
        // The sheet opens fully expanded, and the first page holds 10 of the 12 comments.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ((BottomSheetDialog) list.requireDialog()).getBehavior().getState());
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 10);
        assertEquals("12 comments", listText(R.id.comment_list_title).getText().toString());
        MeTab.waitFor(() -> list.requireView().findViewById(R.id.comment_list_like_line).getVisibility() == View.VISIBLE);
        assertEquals("dog liked", listText(R.id.comment_like_list_names).getText().toString());
        assertEquals("c11", ((TextView) row(0).findViewById(R.id.comment_item_text)).getText().toString());
        // The remark name Mom is shown instead of the nickname Carol.
        assertEquals("Mom", ((TextView) row(0).findViewById(R.id.comment_item_name)).getText().toString());

        RecyclerView comments = list.requireView().findViewById(R.id.comment_list);
        // Position 10 is the footer after rows 0 to 9; scrolling to it asks for the next page,
        // which brings the data to 12.
        comments.scrollToPosition(10);
        MeTab.row(comments, 0);
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 12);

        row(0).findViewById(R.id.comment_item_digg).performClick();
        // The like is checked on the server first, then in the row's count and in the selected
        // state of its button.
        MeTab.waitFor(() -> server.comment.comments("8201").get(0).get("user_digged").getAsInt() == 1);
        MeTab.waitFor(() -> "1".equals(((TextView) row(0).findViewById(R.id.comment_item_digg_count)).getText().toString()));
        assertTrue(row(0).findViewById(R.id.comment_item_digg).isSelected());

        AccountProxyService.getUserService().setCurUser(GsonUtils.fromJson(ME, User.class));
        // Both sides must know the user: the app to accept the comment, and the server to store it
        // as user 9's.
        server.comment.signIn(JsonParser.parseString(ME).getAsJsonObject());
        listText(R.id.comment_list_input).performClick();
        MeTab.idle();
        KeyboardDialogFragment keyboard = (KeyboardDialogFragment) list.getChildFragmentManager().findFragmentByTag(KeyboardDialogFragment.TAG);
        EditText input = keyboard.getEditText();
        input.setText("nice ");
        // The cursor sits at 5, the end of "nice ", so the emoji picked next is put there.
        input.setSelection(5);
        MeTab.row(keyboard.requireView().findViewById(R.id.comment_keyboard_emoji), 0).performClick();
        // Picking the first emoji adds exactly one EmojiImageSpan to the text.
        assertEquals(1, input.getText().getSpans(0, input.length(), EmojiImageSpan.class).length);
        keyboard.requireView().findViewById(R.id.comment_keyboard_send).performClick();
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 13);
        // The new comment is first in the list, and its emoji span is sent as the emoji character
        // after "nice ".
        assertEquals("nice 😀", list.getAdapter().getData().get(0).getText());
        assertEquals("13 comments", listText(R.id.comment_list_title).getText().toString());
        // Posting moved the count from 12 to 13, both in the title and on the comment button.
        assertEquals("13", commentButtonCount().getText().toString());
        // Home loaded again from the server and the video opened again: the count holds.
        assertEquals("13", ((TextView) MeTab.openDetail().findViewById(R.id.feed_comment_count)).getText().toString());
        // Only the user's own comment, row 0, offers delete; row 1 belongs to another user.
        assertEquals(View.GONE, row(1).findViewById(R.id.comment_item_delete).getVisibility());

        row(0).findViewById(R.id.comment_item_delete).performClick();
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 12);
        // Deleting also removes the comment on the server, bringing it back to 12, and the button
        // count follows.
        assertEquals(12, server.comment.comments("8201").size());
        assertEquals("12", commentButtonCount().getText().toString());

        list.dismiss();
        MeTab.idle();
        // Dismissing the sheet ends the showing state that CommentService reported after opening.
        assertFalse(CommentService.getInstance().isCommentListShowing("8201"));
    }

    @Test
    public void aVideoWithOneCommentSaysOneComment() throws Exception {
        // Leaves only the first stored comment, to check the singular title.
        server.comment.comments("8201").subList(1, 12).clear();
        openList();
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 1);
        assertEquals("1 comment", listText(R.id.comment_list_title).getText().toString());
    }

    @Test
    public void theLikeLineOpensTheLikersSheetAndALikersNameTheirProfile() throws Exception {
        // The liker's remark name Pal replaces the nickname dog, both in the like line and in the
        // likers sheet.
        server.feed.like("8201", JsonParser.parseString("{\"uid\":\"3\",\"nickname\":\"dog\",\"remark_name\":\"Pal\"}").getAsJsonObject());
        openList();
        View line = list.requireView().findViewById(R.id.comment_list_like_line);
        MeTab.waitFor(() -> line.getVisibility() == View.VISIBLE);
        assertEquals("Pal liked", listText(R.id.comment_like_list_names).getText().toString());
        line.performClick();
        MeTab.idle();
        // The likers sheet is added to the detail page's fragment manager, not the comment
        // sheet's, under the tag LikeUsersFragment.
        LikeUsersBottomFragment sheet = (LikeUsersBottomFragment) detail.getSupportFragmentManager().findFragmentByTag("LikeUsersFragment");
        assertNotNull(sheet);
        assertEquals("Pal", ((TextView) MeTab.row(sheet.requireView().findViewById(R.id.digg_like_users_list), 0)
                .findViewById(R.id.digg_user_name)).getText().toString());

        TextView names = listText(R.id.comment_like_list_names);
        ((Spanned) names.getText()).getSpans(0, names.length(), ClickableSpan.class)[0].onClick(names);
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("uid"));
    }

    @Test
    public void withoutNetworkOrServerTheListSaysSoAndASignedOutCommentIsRefused() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openList();
        assertEquals("No network connection", listText(R.id.comment_list_status).getText().toString());
        // Offline, the list loads nothing and its status says so.
        assertEquals(0, list.getAdapter().getData().size());
        list.dismiss();
        MeTab.idle();
        shadowOf(connectivity).setActiveNetworkInfo(network);

        openList();
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 10);
        // No user is signed in here, so the comment is refused with a toast and the server still
        // holds 12.
        list.publishComment("hello", () -> null);
        MeTab.waitFor(() -> "Sign in to comment".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, server.comment.comments("8201").size());
        list.dismiss();
        MeTab.idle();

        // With the server stopped, the status shows a load failure rather than the offline
        // message.
        server.stop();
        openList();
        MeTab.waitFor(() -> listText(R.id.comment_list_status).getVisibility() == View.VISIBLE);
        assertEquals("Comments could not be loaded", listText(R.id.comment_list_status).getText().toString());
    }

    @Test
    public void aCommentPostedAfterTheListFailedToLoadBringsTheListWithTheFullCount() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The list opens offline and so stays empty; the network is back before posting.
        openList();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AccountProxyService.getUserService().setCurUser(GsonUtils.fromJson(ME, User.class));
        server.comment.signIn(JsonParser.parseString(ME).getAsJsonObject());
        list.publishComment("hello", () -> null);
        MeTab.waitFor(() -> !list.getAdapter().getData().isEmpty());
        assertEquals("hello", list.getAdapter().getData().get(0).getText());
        // The title and the button show 13, the video's 12 plus the new comment, even though the
        // list's first page had failed to load.
        assertEquals("13 comments", listText(R.id.comment_list_title).getText().toString());
        assertEquals("13", commentButtonCount().getText().toString());
    }

    @Test
    public void aCommentPostedAfterTheScreenTurnedWithTheListOpenCountsOnTheButton() throws Exception {
        // A controller is built for a new DetailActivity from the same intent, so recreate() can
        // turn the screen later.
        ActivityController<DetailActivity> page = Robolectric.buildActivity(DetailActivity.class, detail.getIntent()).setup();
        detail = page.get();
        MeTab.idle();
        openList();
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 10);
        // recreate gives a new activity and a restored comment sheet, so detail is read again and
        // list is found again by its tag.
        detail = page.recreate().get();
        MeTab.idle();
        list = (CommentListFragment) detail.getSupportFragmentManager().findFragmentByTag(CommentListFragment.TAG);
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 10);
        AccountProxyService.getUserService().setCurUser(GsonUtils.fromJson(ME, User.class));
        server.comment.signIn(JsonParser.parseString(ME).getAsJsonObject());
        list.publishComment("hello", () -> null);
        // The data holds 11, the reloaded first page of 10 plus the new comment, while the title
        // counts all 13.
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 11);
        assertEquals("13 comments", listText(R.id.comment_list_title).getText().toString());
        list.dismiss();
        MeTab.idle();
        // The button on the recreated page also shows 13 once the sheet is dismissed.
        assertEquals("13", commentButtonCount().getText().toString());
    }

    @Test
    public void aFailedNextPageLeavesTheShownCommentsClear() throws Exception {
        openList();
        MeTab.waitFor(() -> list.getAdapter().getData().size() == 10);
        // An array lets the observer's callback set the flag, since an inner class can only read
        // effectively final locals.
        boolean[] footerFailed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // The footer (after the 10 rows) changes only to its error state.
                footerFailed[0] |= positionStart == 10;
            }
        });
        // Stopping the server makes the next-page request fail.
        server.stop();
        RecyclerView comments = list.requireView().findViewById(R.id.comment_list);
        comments.scrollToPosition(10);
        MeTab.row(comments, 0);
        MeTab.waitFor(() -> footerFailed[0]);
        // The failure shows only in the footer. The whole-list status view stays hidden, so the 10
        // rows already shown stay in view.
        assertEquals(View.GONE, listText(R.id.comment_list_status).getVisibility());
    }
}

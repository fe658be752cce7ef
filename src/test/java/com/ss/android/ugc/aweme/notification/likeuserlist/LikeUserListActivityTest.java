/*
 * Opens the like-user page from the Me tab entry, against an ApiServer that each test seeds with
 * likes on notice 0 and, where a follow must succeed, with profile users. The adapter count
 * includes one row after the likers that holds the "N likes in all" text, so one liker gives 2
 * items and two likers give 3. The tests click a row's follow button and then read both the follow
 * status the server stores and the button's label. Other tests cover the remark dialog under an AB
 * value, page through 70 likers, and reload after a first load that fails.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The like-user list from the Me tab: the likers, newest first, the count at the list's end, a tap opens
 * the profile; a follow refused is told, a liker followed gets the remark icon; a failed load shows the
 * error page, whose button loads again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class LikeUserListActivityTest {
    // One test stops this server and replaces it partway through; @After then stops the
    // replacement.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static JsonObject user(int uid) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(uid));
        user.addProperty("sec_uid", "s" + uid);
        user.addProperty("nickname", "liker" + uid);
        return user;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) MeTab.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theMeEntryListsTheLikersAndARowOpensTheProfile() throws Exception {
        // The Me entry names no notice: the list is that of notice 0.
        server.notice.addDigg(0, user(1));
        // User 2 is added last, so it is the newest liker and takes row 0.
        server.notice.addDigg(0, user(2));
        MainActivity main = MeTab.clickEntry(R.id.main_me_like_users);
        LikeUserListActivity page = Robolectric.buildActivity(LikeUserListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.like_user_list);
        // Three items: the two likers plus the row at the end.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 3
                && "liker2".equals(text(list, 0, R.id.name)));
        assertEquals("liker1", text(list, 1, R.id.name));
        // The end row's text may be set after the rows are bound, so the test waits for it
        // separately.
        MeTab.waitFor(() -> "2 likes in all".equals(((TextView) MeTab.row(list, 2)).getText().toString()));

        MeTab.row(list, 0).performClick();
        Intent profile = shadowOf(page).getNextStartedActivity();
        assertEquals("aweme://user/profile/2?sec_user_id=s2", profile.getDataString());
    }

    @Test
    public void aLikersFollowButtonFollowsThem() throws Exception {
        // The server needs to know user 4; otherwise it refuses the follow, as
        // aRefusedFollowIsToldInAToast shows.
        server.profile.addUser(user(4));
        server.notice.addDigg(0, user(4));
        MainActivity main = MeTab.clickEntry(R.id.main_me_like_users);
        LikeUserListActivity page = Robolectric.buildActivity(LikeUserListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.like_user_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2 && "liker4".equals(text(list, 0, R.id.name)));

        MeTab.row(list, 0).findViewById(R.id.follow).performClick();
        // The follow is done once the server's stored record for user 4 has a follow_status,
        // expected to be 1.
        MeTab.waitFor(() -> server.profile.storedUser("4").has("follow_status"));
        assertEquals(1, server.profile.storedUser("4").get("follow_status").getAsInt());
        MeTab.waitFor(() -> "Following".equals(((TextView) ((ViewGroup) MeTab.row(list, 0).findViewById(R.id.follow))
                .getChildAt(0)).getText().toString()));
        assertEquals(0xFF161823, ((TextView) ((ViewGroup) MeTab.row(list, 0).findViewById(R.id.follow))
                .getChildAt(0)).getCurrentTextColor());

        // A second tap unfollows them, a third follows them again.
        MeTab.row(list, 0).findViewById(R.id.follow).performClick();
        MeTab.waitFor(() -> server.profile.storedUser("4").get("follow_status").getAsInt() == 0 && "Follow".equals(
                ((TextView) ((ViewGroup) MeTab.row(list, 0).findViewById(R.id.follow)).getChildAt(0)).getText().toString()));
        MeTab.row(list, 0).findViewById(R.id.follow).performClick();
        MeTab.waitFor(() -> server.profile.storedUser("4").get("follow_status").getAsInt() == 1 && "Following".equals(
                ((TextView) ((ViewGroup) MeTab.row(list, 0).findViewById(R.id.follow)).getChildAt(0)).getText().toString()));

        // Back and the entry again: the liker still shows as followed.
        page.finish();
        // The freshly opened page must still show "Following" after the first page is finished.
        RecyclerView again = openList().findViewById(R.id.like_user_list);
        MeTab.waitFor(() -> again.getAdapter().getItemCount() == 2 && "Following".equals(((TextView) ((ViewGroup)
                MeTab.row(again, 0).findViewById(R.id.follow)).getChildAt(0)).getText().toString()));
    }

    @Test
    public void anUnfollowedLikerShowsTheirNameInsteadOfTheRemark() throws Exception {
        // This liker starts followed with the remark "Mom". The profile server gets a deep copy,
        // so the two servers never share one JsonObject.
        JsonObject liker = user(8);
        liker.addProperty("remark_name", "Mom");
        liker.addProperty("follow_status", 1);
        server.profile.addUser(liker.deepCopy());
        server.notice.addDigg(0, liker);
        RecyclerView list = openList().findViewById(R.id.like_user_list);
        // While followed, the remark is shown as the name.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2 && "Mom".equals(text(list, 0, R.id.name)));

        // The click unfollows, and the row's name falls back to the nickname "liker8".
        MeTab.row(list, 0).findViewById(R.id.follow).performClick();
        MeTab.waitFor(() -> "Follow".equals(((TextView) ((ViewGroup) MeTab.row(list, 0).findViewById(R.id.follow))
                .getChildAt(0)).getText().toString()));
        assertEquals("liker8", text(list, 0, R.id.name));
        // The list put the liker in the shared user cache, where other tests' chats with user 8 would be named by them.
        JediRepositories.getUserCache().store("8", null);
    }

    @Test
    public void aRefusedFollowIsToldInAToast() throws Exception {
        // The liker is not a user the server knows: it refuses the follow.
        server.notice.addDigg(0, user(6));
        // User 6 is not added to the profile server.
        LikeUserListActivity page = openList();
        RecyclerView list = page.findViewById(R.id.like_user_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2 && "liker6".equals(text(list, 0, R.id.name)));

        MeTab.row(list, 0).findViewById(R.id.follow).performClick();
        // The toast shows the server's refusal text as it was sent.
        MeTab.waitFor(() -> "a known user and type (1 or 0) are required".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFollowedLikerGetsTheRemarkIconWhichSetsTheirRemarkName() throws Exception {
        // The AB value is set for this test only, and the finally block sets it back to null so
        // that other tests see no value.
        ABTestManager.getInstance().setValue("show_remark_icon_style", 2);
        try {
            server.profile.addUser(user(7));
            server.notice.addDigg(0, user(7));
            LikeUserListActivity page = openList();
            RecyclerView list = page.findViewById(R.id.like_user_list);
            MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2 && "liker7".equals(text(list, 0, R.id.name)));
            // Before the follow, the remark icon is hidden.
            assertEquals(View.GONE, MeTab.row(list, 0).findViewById(R.id.edit_remark).getVisibility());

            MeTab.row(list, 0).findViewById(R.id.follow).performClick();
            MeTab.waitFor(() -> MeTab.row(list, 0).findViewById(R.id.edit_remark).getVisibility() == View.VISIBLE);
            MeTab.row(list, 0).findViewById(R.id.edit_remark).performClick();
            AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) remark.findViewById(R.id.remark_edit_input)).setText("Sev");
            // The positive button saves "Sev", and the row's name changes to it.
            remark.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            MeTab.waitFor(() -> "Sev".equals(text(list, 0, R.id.name)));
        } finally {
            ABTestManager.getInstance().setValue("show_remark_icon_style", null);
        }
    }

    /** Pages of 30: the next page loads once the list's end comes into view, not on its own. */
    @Test
    public void theNextPageLoadsOnlyWhenTheListsEndComesIntoView() throws Exception {
        // 70 likers in pages of 30 give counts of 31 (30 + end row), then 61, then 71.
        for (int uid = 1; uid <= 70; uid++) {
            server.notice.addDigg(0, user(uid));
        }
        RecyclerView list = openList().findViewById(R.id.like_user_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 31 && "liker70".equals(text(list, 0, R.id.name)));
        // Idling for a second and reading 31 again shows that no second page was asked for without
        // a scroll.
        settle();
        assertEquals(31, list.getAdapter().getItemCount());

        // Position 30 is the end row; bringing it into view asks for the next page.
        list.scrollToPosition(30);
        MeTab.waitFor(() -> MeTab.row(list, 0) != null && list.getAdapter().getItemCount() >= 61);
        settle();
        assertEquals(61, list.getAdapter().getItemCount());

        list.scrollToPosition(60);
        MeTab.waitFor(() -> MeTab.row(list, 0) != null && list.getAdapter().getItemCount() >= 71);
        // The third page holds the last 10 likers, after which the end row reads "70 likes in
        // all".
        list.scrollToPosition(70);
        MeTab.waitFor(() -> MeTab.row(list, 0) != null
                && "70 likes in all".equals(((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString()));
    }

    /** Gives a page that was asked for a second to arrive. */
    private static void settle() throws InterruptedException {
        // 50 rounds of 20 ms, each followed by an idle, which is about one second.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            MeTab.idle();
        }
    }

    // Opens the list through the real Me entry, as the other tests do.
    private static LikeUserListActivity openList() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_like_users);
        return Robolectric.buildActivity(LikeUserListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aFailedLoadShowsTheErrorPageWhoseButtonLoadsAgain() throws Exception {
        MainActivity main = MeTab.clickEntry(R.id.main_me_like_users);
        // The intent is taken while the server is up; the server is then stopped before the page
        // is built, so the first load fails.
        Intent opened = shadowOf(main).getNextStartedActivity();
        // No server answers the first load.
        server.stop();
        LikeUserListActivity page = Robolectric.buildActivity(LikeUserListActivity.class, opened).setup().get();
        DmtStatusView status = page.findViewById(R.id.like_user_status_view);
        MeTab.waitFor(status::isShowingError);

        // A new server is started with one liker. The retry button belongs to whichever
        // DmtDefaultView the status view shows, so each visible one has its button clicked.
        server = MeTab.startServer();
        server.notice.addDigg(0, user(3));
        for (int i = 0; i < status.getChildCount(); i++) {
            View child = status.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof DmtDefaultView) {
                ((DmtDefaultView) child).buttonView.performClick();
            }
        }
        RecyclerView list = page.findViewById(R.id.like_user_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2 && "liker3".equals(text(list, 0, R.id.name)));
        // After the reload succeeds, the status view is reset, and the list shows "liker3" and the
        // end row.
        assertTrue(status.isReset());
    }
}

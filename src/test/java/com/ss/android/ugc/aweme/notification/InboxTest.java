/*
 * Tests the Inbox tab and the notification detail page against a local ApiServer started for each
 * test. Tests seed notice groups, notices and follow requests on the server. They open
 * MainActivity's third tab or build a NotificationDetailActivity directly, then check rows,
 * badges, unread dots, status texts, deletion and paging. The inbox helper waits until at least
 * one group row exists, so any test using it must seed a group first. Failed loads are produced by
 * pointing aweme.api.host at another port, and recovered from by restoring the server's port.
 */
package com.ss.android.ugc.aweme.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.main.NoticeCounts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

/** The Inbox tab: the server's notice groups with their unread counts, and a group's notices by type. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class InboxTest {
    // Holds the server for the current test. It is replaced in startServer and stopped in
    // stopServer.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // Builds a user with only uid and nickname. It is package-private and static so
    // FollowRequestTest seeds its requests with it too, adding fields such as sec_uid or
    // follow_status itself.
    static JsonObject user(String uid, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickname", name);
        return user;
    }

    private static RecyclerView inbox() throws InterruptedException {
        // MeTab.idle runs after setup and again after clicking tab index 2, the Inbox, before any
        // view is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        MeTab.idle();
        RecyclerView groups = main.findViewById(R.id.news_group_list);
        // Waits for at least one group row, not an exact count.
        MeTab.waitFor(() -> groups.getAdapter().getItemCount() > 0);
        return groups;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void inboxShowsTheGroupsAndUnreadCountsAndAGroupOpensItsNotices() throws Exception {
        // Group 21 gets two notices, group 22 gets none, and Cy's follow request sets the
        // follow-requests line to 1.
        server.notice.addGroup(21, "Interactions");
        server.notice.addGroup(22, "System");
        server.notice.addNotice(21, 3, user("7", "Ann"), "liked your video");
        server.notice.addNotice(21, 44, user("8", "Bob"), "commented: nice!");
        server.notice.addFollowRequest(user("9", "Cy"));

        RecyclerView groups = inbox();
        View followRequests = ((View) groups.getParent()).findViewById(R.id.news_follow_requests);
        MeTab.waitFor(followRequests::isShown);
        assertEquals("Follow requests: 1", ((TextView) followRequests).getText().toString());
        // Group 21's description is its last added notice, Bob's comment. Its badge counts its 2
        // unread notices, while empty group 22 shows no badge.
        View first = MeTab.row(groups, 0);
        assertEquals("Interactions", text(first, R.id.news_group_name));
        assertEquals("commented: nice!", text(first, R.id.news_group_desc));
        assertEquals("2", text(first, R.id.news_group_badge));
        assertEquals(View.GONE, MeTab.row(groups, 1).findViewById(R.id.news_group_badge).getVisibility());
        assertTrue(NoticeCounts.needShowNotice(21));

        // Opening the group passes its unread count 2 and "message" as enter_from, and removes the
        // group's badge.
        first.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("unRead_message_count", 0));
        assertEquals("message", opened.getStringExtra("enter_from"));
        assertEquals(View.GONE, MeTab.row(groups, 0).findViewById(R.id.news_group_badge).getVisibility());

        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get();
        RecyclerView list = detail.findViewById(R.id.notification_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Bob, added last, is the top row. Ann in row 1 still has her unread dot.
        assertEquals("Bob", text(MeTab.row(list, 0), R.id.notice_user_name));
        assertEquals(View.VISIBLE, MeTab.row(list, 1).findViewById(R.id.notice_unread_dot).getVisibility());

        // The "Likes" tab shows only the like notices.
        View likes = ((ViewGroup) detail.findViewById(R.id.notification_tabs)).getChildAt(1);
        // The tab is tapped with a down event followed by an up event at 0,0.
        likes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        likes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Only Ann's notice, type 3, remains, and the selected tab's text turns black.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("liked your video", text(MeTab.row(list, 0), R.id.notice_content));
        assertEquals(detail.getColor(R.color.black), ((TextView) likes).getCurrentTextColor());
        detail.findViewById(R.id.notification_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aLongPressedNoticeIsDeletedFromTheGroupsList() throws Exception {
        server.notice.addGroup(21, "Interactions");
        // 20 notices fill exactly one page.
        for (int i = 0; i < 20; i++) {
            server.notice.addNotice(21, 3, user("u" + i, "User " + i), "like " + i);
        }
        // Seen once, so only the two notices added after are new.
        RecyclerView seen = Robolectric.buildActivity(NotificationDetailActivity.class,
                NotificationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 21)).setup().get()
                .findViewById(R.id.notification_list);
        MeTab.waitFor(() -> seen.getAdapter().getItemCount() == 20);
        // Two notices added after the visit, so the group has 22 in all, with Bob newest.
        server.notice.addNotice(21, 3, user("7", "Ann"), "liked your video");
        server.notice.addNotice(21, 44, user("8", "Bob"), "commented: nice!");
        MeTab.row(inbox(), 0).performClick();
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = detail.findViewById(R.id.notification_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 20);

        // A long press opens a dialog, and its first item deletes the notice.
        MeTab.row(list, 0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Deleting Bob in row 0 leaves 19 rows with Ann on top. Row 1 is one of the 20 notices
        // seen earlier, so it has no unread dot.
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals("Ann", text(MeTab.row(list, 0), R.id.notice_user_name));
        assertEquals(View.GONE, MeTab.row(list, 1).findViewById(R.id.notice_unread_dot).getVisibility());

        // The next page brings the two older notices, not the deleted one.
        list.scrollToPosition(18);
        MeTab.row(list, 0);
        // Of 22 notices, 20 came on the first page and 1 was deleted. The next page brings the 2
        // older ones, giving 19 + 2 = 21.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 19);
        assertEquals(21, list.getAdapter().getItemCount());

        // The only notice of a group deleted leaves the group's empty text.
        server.notice.addGroup(22, "One");
        server.notice.addNotice(22, 3, user("7", "Ann"), "liked your video");
        NotificationDetailActivity one = Robolectric.buildActivity(NotificationDetailActivity.class,
                NotificationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 22)).setup().get();
        RecyclerView only = one.findViewById(R.id.notification_list);
        MeTab.waitFor(() -> only.getAdapter().getItemCount() == 1);
        MeTab.row(only, 0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TextView status = one.findViewById(R.id.notification_status);
        // With nothing left, the status label shows the notification_empty string.
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(one.getString(R.string.notification_empty), status.getText().toString());
    }

    @Test
    public void theGuideShowsOnceBelowTheHeaderUntilTapped() throws Exception {
        // A group is seeded only because the inbox helper waits for a group row.
        server.notice.addGroup(40, "Guide");
        // The list's grandparent holds both the guide and the header.
        View page = (View) inbox().getParent().getParent();
        View guide = page.findViewById(R.id.news_guide);
        MeTab.waitFor(() -> guide.getVisibility() == View.VISIBLE);
        int margin = page.getResources().getDimensionPixelSize(R.dimen.notification_guide_margin);
        // The guide's top margin must equal the header's height plus the notification_guide_margin
        // dimension.
        assertEquals(page.findViewById(R.id.news_header).getHeight() + margin,
                ((ViewGroup.MarginLayoutParams) guide.getLayoutParams()).topMargin);
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // A new MainActivity's Inbox keeps the guide hidden, so the tap on it persists beyond that
        // activity.
        View again = (View) inbox().getParent().getParent();
        MeTab.idle();
        assertEquals(View.GONE, again.findViewById(R.id.news_guide).getVisibility());
    }

    @Test
    public void aGroupThatTheServerLacksShowsItsErrorAndATapLoadsAgain() throws Exception {
        // Group 30 is not seeded, so the server's error for it appears in the status label.
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                NotificationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 30)).setup().get();
        TextView status = detail.findViewById(R.id.notification_status);
        MeTab.waitFor(() -> status.getText().toString().contains("No notice group 30"));

        // Seeds the group after the failure, and a tap on the status label loads it again.
        server.notice.addGroup(30, "Later");
        server.notice.addNotice(30, 6, user("9", "Cy"), "mentioned you");
        status.performClick();
        RecyclerView list = detail.findViewById(R.id.notification_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, status.getVisibility());
    }

    /** Groups that fail to load leave the error in the status, not "Loading…"; a tap on it loads them again. */
    @Test
    public void groupsThatFailToLoadShowTheErrorAndATapLoadsThemAgain() throws Exception {
        server.notice.addGroup(21, "Interactions");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        // The host is changed after MainActivity is set up but before the Inbox tab is opened, so
        // the groups load fails.
        System.setProperty("aweme.api.host", "localhost:1");
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        MeTab.idle();
        TextView status = main.findViewById(R.id.news_status);
        MeTab.waitFor(() -> status.getText().toString().startsWith("Couldn't load the notifications ("));

        System.setProperty("aweme.api.host", "localhost:" + server.port());
        // Restores the server's port and retries by tapping the error. The status label hides once
        // the group row appears.
        status.performClick();
        RecyclerView groups = main.findViewById(R.id.news_group_list);
        MeTab.waitFor(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("Interactions", text(MeTab.row(groups, 0), R.id.news_group_name));
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPage() throws Exception {
        server.notice.addGroup(31, "Many");
        // 25 notices make a first page of 20 and a second page of 5.
        for (int i = 0; i < 25; i++) {
            server.notice.addNotice(31, 3, user("u" + i, "User " + i), "like " + i);
        }
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                NotificationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 31)).setup().get();
        RecyclerView list = detail.findViewById(R.id.notification_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 20);
        MeTab.row(list, 0);
        // Scrolling to row 19, the end of the first page, makes the list request the remaining 5.
        list.scrollToPosition(19);
        MeTab.row(list, 0);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(24);
        MeTab.row(list, 0);
        // The last row is "like 0", the first one added and so the oldest.
        assertEquals("like 0", text(list.getChildAt(list.getChildCount() - 1), R.id.notice_content));
    }
}

/*
 * Covers DetailActivity, the full-screen pager of feed items, as opened by tapping Home feed cells
 * and through router URLs. Each test publishes items on a local ApiServer, builds MainActivity
 * with homeFeed, and waits until that many cells show. It then clicks a cell and builds the detail
 * screen from the intent the application recorded, using open or started. shownPage goes from the
 * screen's DetailFragment to its first child DetailPageFragment and returns the adapter's current
 * holder. Tests then click views, long-press to open the options panel, and read the server's
 * records, the VideoPlayerManager singleton, AppLog's pending events and Robolectric's dialog and
 * toast shadows.
 */
package com.ss.android.ugc.aweme.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRouter;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.feed.param.PoiFeedParam;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.poi.ui.PoiRoomBookFragment;
import com.ss.android.ugc.aweme.poi.ui.PoiRoomBookModalViewFragment;
import com.ss.android.ugc.aweme.video.VideoPlayerManager;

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

import java.time.Duration;
import java.util.List;

import server.ApiServer;

/** The detail screen, opened from the Home feed's cells and by its routes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class DetailActivityTest {
    // A new server for each test; every test's items, follows, dislikes and chats are kept in it.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Both setup items go into feed 0. The newest item comes first, so the Home list shows
        // 7002 (mountain) at position 0 and 7001 (harbour) at position 1; tests click position 1
        // to open 7001.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7001\",\"desc\":\"harbour\",\"author\":{\"uid\":\"5\",\"nickname\":\"ann\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7002\",\"desc\":\"mountain\",\"author\":{\"uid\":\"6\",\"nickname\":\"bo\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        // A panel left open by a failed test would keep the next tests' long presses from opening theirs (OptionsDialogV2.isShowing).
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).forEach(Dialog::dismiss);
        MeTab.stopServer(server);
    }

    /** MainActivity's Home feed, once its cells show. */
    private static RecyclerView homeFeed() throws InterruptedException {
        return homeFeed(2);
    }

    // The cell count must equal the number of published items: the two from setup plus any the
    // test added, for example homeFeed(3) after one extra publish.
    private static RecyclerView homeFeed(int cells) throws InterruptedException {
        // An explicit Intent gives MainActivity a launch intent, as a real start from the launcher
        // would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.main_feed_list);
        // The feed loads from the server after setup, so the list is empty at first; waiting for
        // the exact count also means every cell is bound before one is clicked.
        MeTab.waitFor(() -> list.getChildCount() == cells);
        return list;
    }

    private static DetailActivity open(Intent intent) {
        // Checks the target before building, so a click that starts some other screen fails here
        // instead of inside Robolectric's builder.
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return started(intent).get();
    }

    /** The detail screen [intent] starts, set up and idled, with its controller (to pause, turn or end it). */
    private static ActivityController<DetailActivity> started(Intent intent) {
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        // Lets the page fragments, the adapter and the player start-up posted during setup run
        // before the test reads the shown page.
        MeTab.idle();
        return detail;
    }

    public static VideoViewHolder shownPage(DetailActivity detail) {
        // The detail screen holds a DetailFragment in detail_container, and that fragment holds
        // the page fragment as its only child, so index 0 is the pager.
        DetailFragment frame = (DetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        DetailPageFragment page = (DetailPageFragment) frame.getChildFragmentManager().getFragments().get(0);
        // The current holder is the page the pager is showing; the cast assumes that page is a
        // VideoViewHolder or a subclass of it.
        return (VideoViewHolder) page.getAdapter().getCurrentHolder();
    }

    @Test
    public void tappedCellOpensItsVideoOverTheFeedAndPlaysIt() throws Exception {
        RecyclerView list = homeFeed();
        list.getChildAt(1).performClick();

        // The cell starts the detail screen through the application context, so the intent is read
        // from the application's shadow and carries the item id as its id extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("7001", intent.getStringExtra("id"));
        DetailActivity detail = open(intent);
        VideoViewHolder page = shownPage(detail);
        assertEquals("harbour", ((TextView) page.getView().findViewById(R.id.feed_desc)).getText().toString());
        assertEquals("@ann", ((TextView) page.getView().findViewById(R.id.feed_author)).getText().toString());
        DetailPageFragment feed = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // The detail pager is filled with the Home feed's items, so both setup items are there.
        assertEquals(2, feed.getAdapter().getCount());

        VideoPlayerManager player = VideoPlayerManager.getInstance();
        // Opening the screen starts playback of the shown item at once, with no tap needed.
        assertEquals("7001", player.getPlayingAid());
        assertTrue(player.isPlaying());
        // Robolectric's clock is advanced by 2.5 s of a 10 s video, a quarter of its length, so
        // the progress bar should read about 25; the range from 20 to 30 allows for scheduling
        // slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        int progress = ((android.widget.ProgressBar) page.getView().findViewById(R.id.feed_progress)).getProgress();
        assertTrue("progress " + progress, progress >= 20 && progress <= 30);

        // A tap on the page toggles playback, so this pauses the video, and the play icon shows to
        // say so.
        page.getView().performClick();
        assertTrue(!player.isPlaying());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.feed_play_icon).getVisibility());
    }

    @Test
    public void tapOnTheVideoPausesItAndOpensNoLongPressPanel() throws Exception {
        homeFeed().getChildAt(1).performClick();
        View screen = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getWindow().getDecorView();
        // The touch lands a third of the way into the screen, away from the widgets along the
        // edges, so it reaches the video itself.
        float x = screen.getWidth() / 3f, y = screen.getHeight() / 3f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Only 60 ms pass between down and up, well below Android's long-press timeout, so this
        // gesture is a tap, not a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A further second lets any delayed tap or long-press handling run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(!VideoPlayerManager.getInstance().isPlaying());
        // Counts only dialogs still showing, because ShadowDialog also lists ones that were
        // dismissed.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void shownVideoShowsItsMusicAndItsSeekBarFollowsThePlayer() throws Exception {
        // 7004 is published last, so it is at position 0 in the three-cell feed clicked below.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7004\",\"desc\":\"sea\",\"music\":{\"id\":9,\"title\":\"wave song\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        homeFeed(3).getChildAt(0).performClick();
        VideoViewHolder page = shownPage(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));

        assertEquals("wave song", ((TextView) page.getView().findViewById(R.id.feed_music_title)).getText().toString());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.feed_music_cover).getVisibility());
        // The seek bar is the first child of the feed_seek_bar container.
        android.widget.SeekBar seekBar = (android.widget.SeekBar) ((android.view.ViewGroup) page.getView().findViewById(R.id.feed_seek_bar)).getChildAt(0);
        // The 10000 ms duration in the item's video data is shown as 00:10.
        assertEquals("00:10", ((com.ss.android.ugc.aweme.feed.ui.seekbar.ProgressSeekBar) seekBar).getTotalTime());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // 5 s of a 10 s video puts the bar at about half of its range; 45 to 55 allows for
        // scheduling slack.
        assertTrue("seek " + seekBar.getProgress(), seekBar.getProgress() >= 45 && seekBar.getProgress() <= 55);
        // The neighbouring page's seek bar stays at the start: only the shown video's follows the player.
        android.view.ViewGroup pages = (android.view.ViewGroup) page.getView().getParent();
        // The pager holds two page views here: the shown one and one neighbour.
        assertEquals(2, pages.getChildCount());
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) != page.getView()) {
                assertEquals(0, ((android.widget.SeekBar) ((android.view.ViewGroup) pages.getChildAt(i)
                        .findViewById(R.id.feed_seek_bar)).getChildAt(0)).getProgress());
            }
        }
    }

    @Test
    public void eachKindOfItemGetsThePageOfItsItemType() throws Exception {
        // 7005 has aweme_type 5000 and no video data; 7006 carries the is_from_dongchedi flag.
        // Because 7006 is published last, it comes first in the feed and 7005 comes second.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7005\",\"aweme_type\":5000,\"desc\":\"often\",\"author\":{\"uid\":\"7\",\"nickname\":\"cy\"}}").getAsJsonObject());
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7006\",\"is_from_dongchedi\":true,\"desc\":\"car\","
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        homeFeed(4).getChildAt(0).performClick();
        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        DetailPageFragment feed = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // The first page is the flagged item, which gets the car video holder instead of the plain
        // one.
        assertTrue(feed.getAdapter().getCurrentHolder() instanceof com.ss.android.ugc.aweme.feed.adapter.CarVideoViewHolder);

        ((androidx.viewpager.widget.ViewPager) feed.getView().findViewById(R.id.detail_feed_pager)).setCurrentItem(1);
        MeTab.idle();
        // Position 1 is 7005, whose item type gives it an OftenWatchInfoViewHolder showing the
        // author's nickname.
        OftenWatchInfoViewHolder often = (OftenWatchInfoViewHolder) feed.getAdapter().getCurrentHolder();
        assertEquals("cy", ((TextView) often.getView().findViewById(R.id.often_watch_name)).getText().toString());
        // Once the pager is on this page, nothing is playing.
        assertEquals(null, VideoPlayerManager.getInstance().getPlayingAid());
    }

    @Test
    public void hotSearchVideoOfTheHotFeedShowsWhenItWasPosted() throws Exception {
        // create_time is in seconds. Two hours plus one extra minute keeps the item's age above
        // the two-hour mark, so the label reads 2h.
        long twoHoursAgo = System.currentTimeMillis() / 1000 - 2 * 3600 - 60;
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7007\",\"desc\":\"news\",\"author\":{\"uid\":\"8\",\"nickname\":\"cat\"},\"is_hot_search\":true,\"create_time\":" + twoHoursAgo
                + ",\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        homeFeed(3).getChildAt(0).performClick();
        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView postTime = shownPage(detail).getView().findViewById(R.id.feed_post_time);
        assertEquals(View.VISIBLE, postTime.getVisibility());
        // The label starts with a middle dot and shows the age in whole hours.
        assertEquals("· 2h ago", postTime.getText().toString());

        DetailPageFragment feed = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        ((androidx.viewpager.widget.ViewPager) feed.getView().findViewById(R.id.detail_feed_pager)).setCurrentItem(1);
        MeTab.idle();
        // Page 1 holds a setup item with no is_hot_search flag, so its post time stays hidden.
        assertEquals(View.GONE, shownPage(detail).getView().findViewById(R.id.feed_post_time).getVisibility());
    }

    @Test
    public void authorsNameOnTheVideoOpensTheAuthorsProfile() throws Exception {
        homeFeed().getChildAt(1).performClick();
        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shownPage(detail).getView().findViewById(R.id.feed_author).performClick();

        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // 7001's author has uid 5 and no sec_uid, so the profile URL carries an empty sec_user_id,
        // and enter_from names the Home feed the screen came from.
        assertEquals("aweme://user/profile/5?sec_user_id=&enter_from=homepage_hot", profile.getDataString());
    }

    @Test
    public void videosWidgetsShowItsCountsAndLiveAuthorsBadge() throws Exception {
        // The statistics block supplies the three counts checked below, and the author's room_id
        // marks the author as live.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7008\",\"desc\":\"on air\",\"author\":{\"uid\":\"9\",\"nickname\":\"di\",\"room_id\":77},"
                + "\"statistics\":{\"digg_count\":12,\"comment_count\":3,\"share_count\":7},\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        homeFeed(3).getChildAt(0).performClick();
        View page = shownPage(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).getView();
        assertEquals("12", ((TextView) page.findViewById(R.id.feed_digg_count)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.feed_comment_count)).getText().toString());
        assertEquals("7", ((TextView) page.findViewById(R.id.feed_share_count)).getText().toString());

        // The avatar opens the same profile URL form as the author's name.
        page.findViewById(R.id.feed_avatar).performClick();
        assertEquals("aweme://user/profile/9?sec_user_id=&enter_from=homepage_hot",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Both live widgets follow from the author's room_id; the setup items have no room_id.
        assertEquals(View.VISIBLE, page.findViewById(R.id.feed_live_indicator).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.feed_live_button).getVisibility());
    }

    @Test
    public void videoWithNoCommentsSaysCommentOnItsCommentButton() throws Exception {
        homeFeed().getChildAt(1).performClick();
        View page = shownPage(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).getView();
        // 7001 has no statistics, so the comment button shows the word Comment in place of a
        // count.
        assertEquals("Comment", ((TextView) page.findViewById(R.id.feed_comment_count)).getText().toString());
    }

    @Test
    public void detailRouteWithTheIdInItsPathShowsThatItem() throws Exception {
        RecyclerView home = homeFeed();
        // A Home video opened first: the link's page still shows its item alone, not the Home feed.
        home.getChildAt(0).performClick();
        // Takes the first detail intent off the queue so the next one read is the route's.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = (MainActivity) home.getContext();
        // The item id is in the route's path; the refer parameter does not change which item
        // shows.
        assertTrue(SmartRouter.buildRoute(main, "aweme://aweme/detail/7002").withParam("refer", "find_friends").open());

        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("mountain", ((TextView) shownPage(detail).getView().findViewById(R.id.feed_desc)).getText().toString());
        // The pager holds only the linked item.
        assertEquals(1, ((DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0)).getAdapter().getCount());
    }

    @Test
    public void longPressDislikeTakesTheVideoOutOfThePager() throws Exception {
        RecyclerView home = homeFeed();
        home.getChildAt(0).performClick();
        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        VideoViewHolder page = shownPage(detail);
        // Position 0 of the Home feed is 7002, so this is the page the dislike acts on.
        assertEquals("mountain", ((TextView) page.getView().findViewById(R.id.feed_desc)).getText().toString());

        // A long press on the page opens the options panel dialog, which the idle call lets show
        // before its dislike row is clicked.
        page.getView().performLongClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_dislike).performClick();
        DetailPageFragment feed = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // The dislike request runs in the background, so the test waits for the pager to shrink
        // from 2 items to 1.
        MeTab.waitFor(() -> feed.getAdapter().getCount() == 1);
        assertTrue(server.feed.isDisliked("7002"));
        assertEquals("7001", feed.getAdapter().getAweme(0).getAid());
        // The Home list loses the item too, from 2 cells to 1.
        assertEquals(1, home.getAdapter().getItemCount());

        BaseAdapter<?> cells = (BaseAdapter<?>) home.getAdapter();
        List<?> shown = cells.getData();
        TabWidget tabs = ((MainActivity) home.getContext()).findViewById(android.R.id.tabs);
        // Switching to tab 3 and back to Home makes the feed load again; the test waits for a new
        // data list object, then checks that the fresh list still leaves the disliked item out.
        tabs.getChildTabViewAt(3).performClick();
        MeTab.idle();
        tabs.getChildTabViewAt(0).performClick();
        MeTab.waitFor(() -> cells.getData() != shown);
        assertEquals(1, cells.getItemCount());
    }

    /** The one video of a page opened by its link, said not interesting: the screen closes rather than stay empty. */
    @Test
    public void longPressDislikeOfAPagesOnlyVideoClosesTheScreen() throws Exception {
        MainActivity main = (MainActivity) homeFeed().getContext();
        // The route has no other parameters, so the screen's pager holds 7002 alone.
        assertTrue(SmartRouter.buildRoute(main, "aweme://aweme/detail/7002").open());
        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shownPage(detail).getView().performLongClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_dislike).performClick();
        // The server records the dislike first, then the screen finishes, because it would
        // otherwise show an empty pager.
        MeTab.waitFor(() -> server.feed.isDisliked("7002"));
        MeTab.waitFor(detail::isFinishing);
    }

    @Test
    public void longPressDislikeOfALiveVideoDislikesItsRoomOnTheLiveServerAndTakesItOut() throws Exception {
        // 7009's author has room_id 78, so the dislike should go to the live server as a room
        // dislike.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7009\",\"desc\":\"on air\",\"author\":{\"uid\":\"9\",\"nickname\":\"di\",\"room_id\":78},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        RecyclerView home = homeFeed(3);
        home.getChildAt(0).performClick();
        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shownPage(detail).getView().performLongClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_dislike).performClick();

        // The room id reaches the live server, a toast confirms it, and the feed server records
        // nothing for the item.
        MeTab.waitFor(() -> server.live.isDisliked(78));
        MeTab.waitFor(() -> detail.getString(R.string.feed_dislike_done).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!server.feed.isDisliked("7009"));
        DetailPageFragment feed = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // 7009 leaves both lists: the pager goes from 3 items to 2, with 7002 now at position 0,
        // and the Home list also goes from 3 to 2.
        assertEquals(2, feed.getAdapter().getCount());
        assertEquals("7002", feed.getAdapter().getAweme(0).getAid());
        assertEquals(2, home.getAdapter().getItemCount());
    }

    /** A live video's detail page, after a long press: its actions panel. */
    private DetailActivity longPressedLiveVideo() throws Exception {
        return longPressedLiveVideo(3);
    }

    // The cell count must cover the two setup items, this item, and any the caller published
    // before calling.
    private DetailActivity longPressedLiveVideo(int cells) throws Exception {
        // The author is stored on the profile server with sec_uid s9, so follow requests have a
        // stored user whose follow_status followStatus can read.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"9\",\"sec_uid\":\"s9\",\"nickname\":\"di\"}").getAsJsonObject());
        // 7010 is published after anything the caller added, so it is at position 0 and is the
        // page that opens.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7010\",\"desc\":\"on air\",\"author\":{\"uid\":\"9\",\"sec_uid\":\"s9\",\"nickname\":\"di\",\"room_id\":79},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        homeFeed(cells).getChildAt(0).performClick();
        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shownPage(detail).getView().performLongClick();
        MeTab.idle();
        return detail;
    }

    /** The server's follow status of the account to [uid], -1 before any follow request. */
    private int followStatus(String uid) {
        com.google.gson.JsonObject user = server.profile.storedUser(uid);
        return user.has("follow_status") ? user.get("follow_status").getAsInt() : -1;
    }

    @Test
    public void longPressOnALiveVideoFollowsItsAuthorThenOffersToUnfollow() throws Exception {
        // A follow needs a signed-in account; the finally block signs it out again so a failure
        // here cannot leave later tests signed in.
        User me = new User();
        me.setUid("1");
        AccountProxyService.getUserService().setCurUser(me);
        try {
            DetailActivity detail = longPressedLiveVideo();
            TextView follow = ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_follow);
            assertEquals("Follow", follow.getText().toString());
            follow.performClick();
            // The server records the follow first, and the page's own item then gets follow status
            // 1 from the response.
            MeTab.waitFor(() -> followStatus("9") == 1);
            MeTab.waitFor(() -> shownPage(detail).getAweme().getAuthor().getFollowStatus() == 1);

            // The panel is opened a second time after the follow, and its follow row now reads
            // Unfollow; clicking it sends status 0 to the server.
            shownPage(detail).getView().performLongClick();
            MeTab.idle();
            TextView unfollow = ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_follow);
            assertEquals("Unfollow", unfollow.getText().toString());
            unfollow.performClick();
            MeTab.waitFor(() -> followStatus("9") == 0);
        } finally {
            AccountProxyService.getUserService().setCurUser(null);
        }
    }

    @Test
    public void followFromALiveVideosLongPressShowsOnItsAuthorsOtherVideo() throws Exception {
        // 7011 shares 7010's author and is published before it, so it ends up at pager position 1,
        // right after 7010.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7011\",\"desc\":\"on air too\",\"author\":{\"uid\":\"9\",\"sec_uid\":\"s9\",\"nickname\":\"di\",\"room_id\":79},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        User me = new User();
        me.setUid("1");
        AccountProxyService.getUserService().setCurUser(me);
        try {
            DetailActivity detail = longPressedLiveVideo(4);
            ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_follow).performClick();
            MeTab.waitFor(() -> followStatus("9") == 1);
            // This screen's answer: the items are the ones that earlier tests' detail screens, still open, show too
            // (AwemeService keeps them), and their own answers set the shown item's author but not this one's other item.
            DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                    .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
            MeTab.waitFor(() -> page.getAdapter().getAwemeList().stream().allMatch(item -> item.getAuthor().getFollowStatus() == 1
                    || !"9".equals(item.getAuthor().getUid())));

            ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.detail_feed_pager)).setCurrentItem(1);
            MeTab.idle();
            // Confirms that the pager moved to the author's other video before its panel is read.
            assertEquals("7011", shownPage(detail).getAweme().getAid());
            shownPage(detail).getView().performLongClick();
            MeTab.idle();
            android.app.Dialog panel = ShadowDialog.getLatestDialog();
            String follow = ((TextView) panel.findViewById(R.id.feed_option_follow)).getText().toString();
            // The label is read and the panel dismissed before the assertion, so a failing
            // assertion cannot leave the panel open for the next test.
            panel.dismiss();
            MeTab.idle();
            assertEquals("Unfollow", follow);
        } finally {
            AccountProxyService.getUserService().setCurUser(null);
        }
    }

    @Test
    public void signedOutFollowFromTheLongPressAsksToSignInAndFollowsNoOne() throws Exception {
        longPressedLiveVideo();
        // Events are cleared after the panel opens, so only those the follow click logs are
        // searched.
        AppLog.clearPendingEvents();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_follow).performClick();
        MeTab.idle();
        assertTrue(AppLog.getPendingEvents().stream()
                .anyMatch(e -> e.name.equals("login_notify") && "live_cell".equals(e.params.optString("enter_method"))));
        // -1 means no follow request reached the server.
        assertEquals(-1, followStatus("9"));
    }

    @Test
    public void aLiveVideoSentToAChatFromItsLongPressSaysSharedAndLogsTheLiveShare() throws Exception {
        // A chat with id 8 is added first, so the panel's contact list has someone to share with.
        server.im.addChat("8", "Bob");
        longPressedLiveVideo();
        RecyclerView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_share_contacts);
        MeTab.waitFor(() -> contacts.getAdapter().getItemCount() == 2);
        // Clicking the first contact row opens the send dialog, which is the latest dialog once
        // idle has run.
        MeTab.row(contacts, 0).performClick();
        MeTab.idle();
        // Events are cleared just before send, so the live-share event found below comes from this
        // send.
        AppLog.clearPendingEvents();
        ShadowDialog.getLatestDialog().findViewById(R.id.im_share_dialog_send).performClick();
        // The server records one text in chat 8 when the share arrives; the toast and the event's
        // room_id 79 come from the same send.
        MeTab.waitFor(() -> server.im.texts("8").size() == 1);
        assertEquals("Shared", ShadowToast.getTextOfLatestToast());
        assertTrue(AppLog.getPendingEvents().stream()
                .anyMatch(e -> e.name.equals("livesdk_share") && "79".equals(e.params.optString("room_id"))));
    }

    @Test
    public void videoThatIsNotLiveOffersNoFollowInItsLongPress() throws Exception {
        homeFeed().getChildAt(1).performClick();
        shownPage(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).getView().performLongClick();
        MeTab.idle();
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        // 7001's author has no room_id, so the follow row is hidden; the panel is then dismissed
        // so it does not stay open.
        assertEquals(View.GONE, panel.findViewById(R.id.feed_option_follow).getVisibility());
        panel.dismiss();
        MeTab.idle();
    }

    @Test
    public void longPressCleanModeHidesTheVideosWidgetsUntilTurnedOff() throws Exception {
        homeFeed().getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is kept so the same item can be opened again below.
        DetailActivity detail = open(opened);
        View page = shownPage(detail).getView();
        page.performLongClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_clean_mode).performClick();
        MeTab.idle();
        assertEquals(View.GONE, page.findViewById(R.id.feed_widget_column).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.feed_content).getVisibility());
        // A page made anew for the item keeps its clean mode.
        View again = shownPage(open(opened)).getView();
        assertEquals(View.GONE, again.findViewById(R.id.feed_widget_column).getVisibility());

        page.performLongClick();
        MeTab.idle();
        // The same panel row turns clean mode off again on the first page.
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_clean_mode).performClick();
        MeTab.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.feed_widget_column).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.feed_content).getVisibility());
    }

    @Test
    public void placesVideoOpenedWithThePlaceShowsItsRoomCardWhoseButtonListsItsRooms() throws Exception {
        // Room data for place p9, which the booking sheet fetches from the server.
        server.poi.addRoom("p9", "Double room", "\u00a5388");
        MainActivity main = (MainActivity) homeFeed().getContext();
        PoiFeedParam place = new PoiFeedParam.FeedParamBuilder().poiId("p9")
                .poiInfo("{\"poi_id\":\"p9\",\"poi_name\":\"Lakeside Inn\"}").build();
        // The detail route takes the item id and a PoiFeedParam that carries the place id and its
        // info JSON; the place's name is read from that JSON.
        assertTrue(SmartRouter.buildRoute(main, "//detail").withParam("id", "7001").withParam("poi_feed_param", place).open());

        DetailActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View page = shownPage(detail).getView();
        // With the room card shown, the item's usual content block is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.feed_content).getVisibility());
        assertEquals("Lakeside Inn", ((TextView) page.findViewById(R.id.poi_room_card_name)).getText().toString());
        // Clean mode on and off leaves the content hidden under the card.
        for (int i = 0; i < 2; i++) {
            page.performLongClick();
            MeTab.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_clean_mode).performClick();
            MeTab.idle();
        }
        assertEquals(View.GONE, page.findViewById(R.id.feed_content).getVisibility());
        // The card's book button opens a bottom sheet tagged poi_room_book, whose booking fragment
        // sits in fl_root and loads the rooms in the background.
        page.findViewById(R.id.poi_room_card_book).performClick();
        MeTab.idle();
        PoiRoomBookModalViewFragment sheet = (PoiRoomBookModalViewFragment) detail.getSupportFragmentManager().findFragmentByTag("poi_room_book");
        RecyclerView rooms = ((PoiRoomBookFragment) sheet.getChildFragmentManager().findFragmentById(R.id.fl_root))
                .requireView().findViewById(R.id.recycler_view);
        MeTab.waitFor(() -> rooms.getAdapter().getItemCount() == 1);
        assertEquals("Double room", ((TextView) MeTab.row(rooms, 0).findViewById(R.id.poi_room_name)).getText().toString());
    }

    @Test
    public void placesVideosOpenedWithoutThePlaceShowNoRoomCard() throws Exception {
        MainActivity main = (MainActivity) homeFeed().getContext();
        // This param has only coordinates and an entry source, no place id, so no room card is
        // made.
        PoiFeedParam nearby = new PoiFeedParam.FeedParamBuilder().lat("30.1").lng("120.2").enterFrom("poi_map").build();
        assertTrue(SmartRouter.buildRoute(main, "//detail").withParam("id", "7001").withParam("poi_feed_param", nearby).open());

        View page = shownPage(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())).getView();
        // The card view does not exist at all, which is why findViewById returns null instead of a
        // hidden view.
        assertTrue(page.findViewById(R.id.poi_room_card_book) == null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.feed_content).getVisibility());
    }

    @Test
    public void imagePostShowsItsImagePlaysNothingAndHasTheLongPressPanel() throws Exception {
        // aweme_type 2 with image_infos and no video makes this an image post.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7003\",\"desc\":\"photos\",\"aweme_type\":2,"
                + "\"image_infos\":[{\"width\":3,\"height\":4}]}").getAsJsonObject());
        // VideoPlayerManager is a process-wide singleton, so it is stopped first; otherwise a
        // video still playing from an earlier test would make the playing-id check fail.
        VideoPlayerManager.getInstance().stop();
        homeFeed(3).getChildAt(0).performClick();

        VideoViewHolder page = shownPage(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // Image posts get DetailFeedImageViewHolder, a VideoViewHolder subclass, so shownPage's
        // cast holds.
        assertTrue(page instanceof DetailFeedImageViewHolder);
        assertEquals("photos", ((TextView) page.getView().findViewById(R.id.feed_desc)).getText().toString());
        assertEquals(null, VideoPlayerManager.getInstance().getPlayingAid());
        page.getView().performLongClick();
        MeTab.idle();
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        // isShown also requires every parent to be visible, so the clean-mode row really is on
        // screen.
        assertTrue(panel.findViewById(R.id.feed_option_clean_mode).isShown());
        panel.dismiss();
        MeTab.idle();
    }

    @Test
    public void imagePostOpenedAfterAVideoPlaysNothingEvenTapped() throws Exception {
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7003\",\"desc\":\"photos\",\"aweme_type\":2,"
                + "\"image_infos\":[{\"width\":3,\"height\":4}]}").getAsJsonObject());
        RecyclerView list = homeFeed(3);
        list.getChildAt(1).performClick();
        // Position 1 is 7001. Its screen plays, then is ended through pause, stop and destroy
        // before the image post at position 0 is opened.
        ActivityController<DetailActivity> video = started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        video.pause().stop().destroy();
        list.getChildAt(0).performClick();

        VideoViewHolder page = shownPage(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        VideoPlayerManager player = VideoPlayerManager.getInstance();
        assertEquals(null, player.getPlayingAid());
        // A tap on an image page does not start playback, even though a video played just before.
        page.getView().performClick();
        assertTrue(!player.isPlaying());
    }

    @Test
    public void videoPlaysOnAfterTheBackgroundButOneTappedToPauseStaysPaused() throws Exception {
        homeFeed().getChildAt(1).performClick();
        ActivityController<DetailActivity> detail = started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        VideoViewHolder page = shownPage(detail.get());
        VideoPlayerManager player = VideoPlayerManager.getInstance();
        // A full pass through the background and back resumes playback when the user had not
        // paused.
        detail.pause().stop().restart().start().resume();
        MeTab.idle();
        assertTrue(player.isPlaying());

        // A tap pauses first; after the same pass the video stays paused and the play icon stays
        // visible.
        page.getView().performClick();
        detail.pause().stop().restart().start().resume();
        MeTab.idle();
        assertTrue(!player.isPlaying());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.feed_play_icon).getVisibility());
    }

    @Test
    public void longPressOpensThePanelAgainAfterTheScreenTurnedWithItOpen() throws Exception {
        homeFeed().getChildAt(1).performClick();
        ActivityController<DetailActivity> detail = started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shownPage(detail.get()).getView().performLongClick();
        MeTab.idle();
        Dialog first = ShadowDialog.getLatestDialog();
        // The first long press shows an OptionsDialogV2.
        assertTrue(first instanceof com.ss.android.ugc.aweme.feed.ui.masklayer2.OptionsDialogV2 && first.isShowing());

        // recreate rebuilds the activity as a configuration change would, while the first panel is
        // still showing.
        detail.recreate();
        MeTab.idle();
        shownPage(detail.get()).getView().performLongClick();
        MeTab.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        // The new long press shows a different dialog instance and it is showing, so the panel
        // left over from before the rebuild does not block a new one.
        assertTrue(again != first && again instanceof com.ss.android.ugc.aweme.feed.ui.masklayer2.OptionsDialogV2 && again.isShowing());
        // The screen is destroyed at the end so it does not stay alive into later tests.
        detail.destroy();
    }
}

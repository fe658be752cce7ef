/*
 * Tests the screens that discover banners route to, a challenge's grid and a moment's grid, and
 * the detail pages their cells open. openBanner puts one banner with the given schema on the
 * server and goes from the launch to the discover tab. There it clicks the banner, checks which
 * activity the started intent targets and builds that activity. detailPage and pagerCount build a
 * detail activity from an intent and read its video pager. The tests cover the grids' items, the
 * list a cell passes to the detail page, a not-interested and a posted comment carried back,
 * paging of a moment's videos and a retry after a missing moment.
 */
package com.ss.android.ugc.aweme.discover.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.challenge.ui.ChallengeDetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.moment.detail.MomentDetailActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** A discover banner's link opens the screen of its route: a challenge's videos, a moment's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class BannerRoutesTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        // One test signs a user in; clearing the current user here keeps that user out of the next
        // test.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** MainActivity -> the DISCOVER tab -> a click on the banner that links to [schema] -> the screen that opens. */
    private <T extends Activity> T openBanner(String schema, Class<T> screen) throws InterruptedException {
        // The schema is pasted into the banner JSON as is, so it must contain no quote.
        server.discover.addBanner(json("{\"bid\":\"1\",\"title\":\"Open\",\"schema\":\"" + schema + "\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        MeTab.idle();
        ViewGroup banners = main.findViewById(R.id.discover_banner_list);
        MeTab.waitFor(() -> banners.getChildCount() == 1);
        banners.getChildAt(0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early when the banner routes to a different screen than the one the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Makes count videos, with ids prefix1 to prefixN and descriptions "video 1" to "video N", and
    // hands each one to add, which decides where on the server it goes.
    private void addAwemes(String prefix, int count, java.util.function.Consumer<JsonObject> add) {
        for (int i = 1; i <= count; i++) {
            add.accept(json("{\"aweme_id\":\"" + prefix + i + "\",\"desc\":\"video " + i + "\"}"));
        }
    }

    /** The number of pages of the detail page that [intent] opens. */
    private static int pagerCount(Intent intent) {
        return detailPage(intent).getAdapter().getCount();
    }

    /** The feed page of the detail page that [intent] opens. */
    private static DetailPageFragment detailPage(Intent intent) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        MeTab.idle();
        // The detail fragment sits in detail_container, and its video page is the first child
        // fragment.
        return (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.detail_container))
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void challengeBannerShowsItsVideosAndACellOpensTheDetailPage() throws Exception {
        // c2 is also published on the main feed, and a detail page is opened before the
        // challenge's videos are added.
        server.publish(0, json("{\"aweme_id\":\"c2\",\"desc\":\"video 2\"}"));
        MeTab.openDetail();
        addAwemes("c", 3, aweme -> server.discover.addChallengeAweme("tag1", aweme));
        ChallengeDetailActivity challenge = openBanner("aweme://challenge/detail/tag1", ChallengeDetailActivity.class);

        RecyclerView list = challenge.findViewById(R.id.aweme_grid_list);
        // Four items for three challenge videos: the grid holds one item besides the videos.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row 1 shows video 2, the cell the test opens next.
        TextView desc = MeTab.row(list, 1).findViewById(R.id.desc);
        assertEquals("video 2", desc.getText().toString());

        MeTab.row(list, 1).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The detail intent carries the tapped video's id and challenge as its refer value.
        assertEquals("c2", detail.getStringExtra("id"));
        assertEquals("challenge", detail.getStringExtra("refer"));
        DetailPageFragment page = detailPage(detail);
        // The detail page gets all three challenge videos, not only the one tapped.
        assertEquals(3, page.getAdapter().getCount());

        // Not interested on the detail page: back on the challenge, its cell is gone.
        ((VideoViewHolder) page.getAdapter().getCurrentHolder()).getView().performLongClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_dislike).performClick();
        // The challenge grid drops the disliked cell, so video 3 moves up into row 1.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("video 3", ((TextView) MeTab.row(list, 1).findViewById(R.id.desc)).getText().toString());
    }

    /** The challenge's first video opened on a detail page. */
    private static DetailActivity openFirstVideo(ChallengeDetailActivity challenge) throws InterruptedException {
        RecyclerView list = challenge.findViewById(R.id.aweme_grid_list);
        // Two items: the single challenge video and the grid's extra item, since the tests using
        // this helper hold one video.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        MeTab.row(list, 0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MeTab.idle();
        return detail;
    }

    @Test
    public void aCommentPostedOnAChallengeVideoCountsWhenTheChallengeOpensAgain() throws Exception {
        // The video states 3 comments and the server holds exactly 3, so the shown count and the
        // server agree before the post.
        server.discover.addChallengeAweme("tag2", json("{\"aweme_id\":\"c9\",\"desc\":\"video 9\",\"author\":{\"uid\":\"5\"},"
                + "\"statistics\":{\"comment_count\":3},\"video\":{\"width\":9,\"height\":16}}"));
        for (int i = 0; i < 3; i++) {
            server.comment.add("c9", json("{\"cid\":\"" + i + "\",\"text\":\"c" + i + "\",\"user\":{\"uid\":\"5\",\"nickname\":\"cat\"}}"));
        }
        ChallengeDetailActivity challenge = openBanner("aweme://challenge/detail/tag2", ChallengeDetailActivity.class);
        DetailActivity detail = openFirstVideo(challenge);
        assertEquals("3", ((TextView) detail.findViewById(R.id.feed_comment_count)).getText().toString());

        String me = "{\"uid\":\"9\",\"nickname\":\"me\"}";
        // The same user is set as current in the app and signed in on the server before the
        // comment is posted.
        AccountProxyService.getUserService().setCurUser(GsonUtils.fromJson(me, User.class));
        server.comment.signIn(json(me));
        // The comment is posted from the open detail page; the count shown then moves from 3 to 4.
        MeTab.postComment(detail, 3);
        MeTab.waitFor(() -> "4".equals(((TextView) detail.findViewById(R.id.feed_comment_count)).getText().toString()));

        // The challenge opened again: its video's count comes from the server.
        ChallengeDetailActivity again = Robolectric.buildActivity(ChallengeDetailActivity.class, challenge.getIntent()).setup().get();
        assertEquals("4", ((TextView) openFirstVideo(again).findViewById(R.id.feed_comment_count)).getText().toString());
    }

    @Test
    public void momentBannerShowsTheMomentsVideosPageByPage() throws Exception {
        // Moment m7 has 25 videos, more than the first page holds.
        server.discover.addMoment("m7", json("{\"moment_id\":\"m7\"}"));
        addAwemes("m", 25, aweme -> server.discover.addMomentAweme("m7", aweme));
        MomentDetailActivity moment = openBanner("aweme://moment/detail/m7", MomentDetailActivity.class);

        RecyclerView list = moment.findViewById(R.id.aweme_grid_list);
        // 21 items: the first 20 videos plus the extra item.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Scrolling to position 20 reaches the end of the first page and asks for the rest; a
        // count of 26 means all 25 videos are in.
        list.scrollToPosition(20);
        // Row 0 must be bound again as well as the count reaching 26, because the click below
        // needs that row.
        MeTab.waitFor(() -> MeTab.row(list, 0) != null && list.getAdapter().getItemCount() == 26);
        MeTab.row(list, 0).performClick();
        // The detail page opened from the first cell gets all 25 loaded videos, from both pages.
        assertEquals(25, pagerCount(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @Test
    public void missingMomentShowsTheErrorAndATapAsksAgain() throws Exception {
        // m8 is not on the server yet, so the first load fails and the status view shows.
        MomentDetailActivity moment = openBanner("aweme://moment/detail/m8", MomentDetailActivity.class);
        TextView status = moment.findViewById(R.id.aweme_grid_status);
        MeTab.waitFor(() -> status.getVisibility() == android.view.View.VISIBLE);

        // The moment is added only after the error shows, so the tap is what loads it.
        server.discover.addMoment("m8", json("{\"moment_id\":\"m8\"}"));
        addAwemes("n", 1, aweme -> server.discover.addMomentAweme("m8", aweme));
        status.performClick();
        RecyclerView list = moment.findViewById(R.id.aweme_grid_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // With the video in, the status view is hidden again.
        assertEquals(android.view.View.GONE, status.getVisibility());
    }
}

/*
 * Checks the detail page reached through the "//detail" route with video_from set to poi_rank. The
 * setup publishes two videos to the local API server, each with its own place. The test opens the
 * main feed and taps a cell, then routes to the second video and builds the detail activity from
 * the intent the route starts. It reads the pager adapter of the first child fragment and checks
 * the place card, the hidden feed text, the endless count and which video each position maps to.
 */
package com.ss.android.ugc.aweme.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRouter;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.PoiRankDetailFeedPagerAdapter;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A place rank's videos in the detail page: each page shows its place's card, and the pages go round. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class PoiRankDetailTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Two videos go in one after the other: 7101 at Noodle House and 7102 at Tea Garden, so
        // the card's name shows which video a page holds.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7101\",\"desc\":\"noodles\",\"poi_info\":{\"poi_id\":\"p1\",\"poi_name\":\"Noodle House\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7102\",\"desc\":\"tea\",\"poi_info\":{\"poi_id\":\"p2\",\"poi_name\":\"Tea Garden\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void rankVideosShowTheirPlaceCardAndGoRound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        // Waits until the feed has a cell for each of the two published videos before tapping one.
        MeTab.waitFor(() -> feed.getChildCount() == 2);
        // A tap on a cell hands the feed's list on to the detail page; the rank opens over it.
        feed.getChildAt(0).performClick();
        // Takes the intent the tap started off the queue, so the next getNextStartedActivity call
        // returns the intent of the route opened below.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The route asks for video 7102 from the poi_rank source, and the assertion requires the
        // router to report that it opened.
        assertTrue(SmartRouter.buildRoute(main, "//detail").withParam("id", "7102").withParam("video_from", "poi_rank").open());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MeTab.idle();
        // The detail fragment sits in detail_container, and the page holding the pager is the
        // first fragment of its child manager.
        DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        assertTrue(page.getAdapter() instanceof PoiRankDetailFeedPagerAdapter);
        View shown = ((VideoViewHolder) page.getAdapter().getCurrentHolder()).getView();
        // Tea Garden is 7102's place, so the shown page is the routed video and carries its place
        // card.
        assertEquals("Tea Garden", ((TextView) shown.findViewById(R.id.poi_rank_card_name)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.feed_content).getVisibility());
        // A count of Integer.MAX_VALUE with only two videos is what lets the pages go round: a
        // position past the list still returns a video, as position 2 returning 7102 shows, while
        // a negative position returns null.
        assertEquals(Integer.MAX_VALUE, page.getAdapter().getCount());
        assertEquals("7102", page.getAdapter().getAweme(2).getAid());
        assertEquals(null, page.getAdapter().getAweme(-1));
    }
}

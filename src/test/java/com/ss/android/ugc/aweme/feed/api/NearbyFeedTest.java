/*
 * Checks the nearby feed that the Me tab's nearby entry opens: setup seeds the stub server with
 * one video for each of two cities, and teardown clears the two city preferences. The single test
 * waits for the list and the city row to fill, opens a row's video in the detail pager, then taps
 * a city chip. It stores an own city just before the tap, so the later assertion shows that the
 * tapped city's videos win over the own city's.
 */
package com.ss.android.ugc.aweme.feed.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.ui.NearbyFeedActivity;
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

/** The nearby feed (Me tab, "Nearby videos"): the picked city's items, else the account's own city's, else all near the device. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class NearbyFeedTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Each city gets exactly one video: 8101 "lake" for hangzhou and 8102 "garden" for suzhou,
        // so a list's first row tells which city is shown.
        server.feed.postNearby("hangzhou", JsonParser.parseString("{\"aweme_id\":\"8101\",\"desc\":\"lake\"}").getAsJsonObject());
        server.feed.postNearby("suzhou", JsonParser.parseString("{\"aweme_id\":\"8102\",\"desc\":\"garden\"}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        // Both city keys are removed and committed at once, so a city stored by one test cannot
        // pick the feed of the next.
        SharePrefCache.inst().getSharePref().edit().remove("nearby_default_city").remove("nearby_selected_city").commit();
        MeTab.stopServer(server);
    }

    @Test
    public void entryShowsTheVideosNearbyAndATappedCityComesBeforeTheOwnCity() throws Exception {
        MainActivity main = MeTab.clickEntry(R.id.main_me_nearby);
        NearbyFeedActivity nearby = Robolectric.buildActivity(NearbyFeedActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = nearby.findViewById(R.id.aweme_grid_list);
        ViewGroup cities = nearby.findViewById(R.id.nearby_cities);
        // The list and the city row may fill at different times, so the test waits for both; it
        // expects three adapter items with two videos posted.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 3 && cities.getChildCount() == 2);
        assertEquals("garden", ((TextView) MeTab.row(list, 0).findViewById(R.id.desc)).getText().toString());

        MeTab.row(list, 0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tapped row is the suzhou video, so its id 8102 goes to the detail page.
        assertEquals("8102", intent.getStringExtra("id"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        MeTab.idle();
        DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // The pager holds both nearby videos, not just the tapped one.
        assertEquals(2, page.getAdapter().getCount());

        // The own city is set to suzhou right before hangzhou is tapped, so the "lake" result can
        // only come from the tapped city.
        SharePrefCache.inst().getSharePref().edit().putString("nearby_default_city", "suzhou").commit();
        assertEquals("hangzhou", ((TextView) cities.getChildAt(0)).getText().toString());
        cities.getChildAt(0).performClick();
        // Two items after the tap, against three before, show the list was reloaded for the tapped
        // city.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("lake", ((TextView) MeTab.row(list, 0).findViewById(R.id.desc)).getText().toString());
    }
}

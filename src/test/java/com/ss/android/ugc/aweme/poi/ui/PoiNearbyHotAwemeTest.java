/*
 * Drives the place route page reached from the Me tab and its bottom sheet of hot videos around
 * the place, against a local ApiServer started before each test and stopped after it. Each test
 * seeds the server's around-hot list through addHotVideos, opens the sheet with openSheet, and
 * then checks the sheet's paging, the detail screen that a card opens, and how a "Not interested"
 * mark on that screen reaches both the detail feed and the sheet. The helpers openCard, page and
 * dislikeFirstCard are used in that order: a card click records a DetailActivity intent, page digs
 * the feed fragment out of the built activity, and dislikeFirstCard uses both. The device location
 * travels in a system property that is cleared after each test.
 */
package com.ss.android.ugc.aweme.poi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.poi.nearby.ui.PoiNearbyHotAwemeListDialogFragment;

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

import server.ApiServer;

/** The route page of a place (the Me tab's entry) and its sheet of hot videos around the place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class PoiNearbyHotAwemeTest {
    // Set in startServer and handed back to MeTab.stopServer after each test; addHotVideos writes
    // into its poi store.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // A latitude,longitude pair for the device; the test without a location clears it, and
        // stopServer clears it again so it never carries into the next test.
        System.setProperty("aweme.location", "31.2304,121.4737");
    }

    @After
    public void stopServer() {
        System.clearProperty("aweme.location");
        MeTab.stopServer(server);
    }

    // Adds count videos with ids v1 to vN, in that order, under an empty place id; with count 20
    // the ids run v1..v20, and later assertions count positions against that order. A count of 0
    // adds nothing.
    private void addHotVideos(int count) {
        for (int i = 1; i <= count; i++) {
            server.poi.addAroundHot("", JsonParser.parseString("{\"aweme_id\":\"v" + i + "\",\"desc\":\"video " + i
                    + "\",\"video\":{\"width\":720,\"height\":1280}}").getAsJsonObject());
        }
    }

    /** MainActivity -> Me tab -> the route entry -> the route page's hot videos button: the sheet. */
    private static PoiNearbyHotAwemeListDialogFragment openSheet(MainActivity main) throws InterruptedException {
        PoiRouteFragment route = FragmentManager.findFragment(main.findViewById(R.id.poi_route_name));
        TextView info = route.requireView().findViewById(R.id.poi_route_info);
        // The route info text fills in once the route page has loaded; clicking the hot videos
        // button before that would open the sheet over a page still loading.
        MeTab.waitFor(() -> info.getText().length() > 0);
        route.requireView().findViewById(R.id.poi_route_hot_aweme).performClick();
        // Lets the click's fragment transaction run, so the sheet is in the child fragment manager
        // when it is looked up by tag; otherwise the lookup returns null.
        MeTab.idle();
        return (PoiNearbyHotAwemeListDialogFragment) route.getChildFragmentManager().findFragmentByTag("poi_nearby_hot_aweme");
    }

    @Test
    public void sheetPagesTheHotVideosAroundThePlaceAndACardOpensTheDetailPage() throws Exception {
        addHotVideos(20);
        MainActivity main = MeTab.clickEntry(R.id.main_me_poi_route);
        PoiNearbyHotAwemeListDialogFragment sheet = openSheet(main);
        RecyclerView list = sheet.requireView().findViewById(R.id.cfd);
        assertEquals(main.getString(R.string.poi_nearby_title, main.getString(R.string.poi_route_current_place)),
                ((TextView) sheet.requireView().findViewById(R.id.poi_nearby_title)).getText().toString());

        // page 1 holds 18; the footer coming into view asks for page 2, the last two videos
        MeTab.waitFor(() -> {
            // Scrolling to the last adapter position brings the load-more footer into view, and
            // reading row 0 forces a layout pass. This repeats until the basic count, which leaves
            // out the footer, reaches 20: 18 from page 1 plus 2 from page 2.
            list.scrollToPosition(sheet.mAdapter.getItemCount() - 1);
            MeTab.row(list, 0);
            return sheet.mAdapter.getBasicItemCount() == 20;
        });

        // Back at the top, so row 0 is the v1 card.
        list.scrollToPosition(0);
        MeTab.row(list, 0).performClick();
        MeTab.idle();
        // The card click does not switch screens here; it only records the DetailActivity intent,
        // which is read and then built by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("v1", intent.getStringExtra("id"));
        assertEquals("poi_map", intent.getStringExtra("refer"));
        // Building from the recorded intent runs the activity through create, start and resume
        // with the id and refer extras checked above.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        MeTab.idle();
        DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // The detail feed carries all 20 loaded videos, not just the tapped one, and opens on v1.
        assertEquals(20, page.getAdapter().getCount());
        assertEquals("v1", page.getCurrentAweme().getAid());
    }

    /** The detail screen that the sheet's card at [row] opens. */
    private static ActivityController<DetailActivity> openCard(RecyclerView list, int row) {
        // Row must already be laid out; the recorded intent is consumed here, so a second call
        // needs a second click.
        MeTab.row(list, row).performClick();
        MeTab.idle();
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** The feed page of [detail]. */
    private static DetailPageFragment page(ActivityController<DetailActivity> detail) {
        // The feed page is the first child fragment of the DetailFragment in detail_container;
        // get(0) throws if that fragment has not been added yet.
        return (DetailPageFragment) ((DetailFragment) detail.get().getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
    }

    /** The sheet's first card (v1, of 18) opened and marked "Not interested" on its detail screen, which stays open. */
    private static ActivityController<DetailActivity> dislikeFirstCard(PoiNearbyHotAwemeListDialogFragment sheet) throws InterruptedException {
        // Waits for page 1 only, 18 videos, so the dislike happens before page 2 is requested.
        MeTab.waitFor(() -> sheet.mAdapter.getBasicItemCount() == 18);
        ActivityController<DetailActivity> detail = openCard(sheet.requireView().findViewById(R.id.cfd), 0);
        DetailPageFragment page = page(detail);
        assertEquals(18, page.getAdapter().getCount());
        ((VideoViewHolder) page.getAdapter().getCurrentHolder()).getView().performLongClick();
        // The long press on the current video view opens the options dialog; idling lets it show
        // before getLatestDialog reads it.
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_dislike).performClick();
        // The dislike entry removes v1 from the detail feed, taking it from 18 to 17.
        MeTab.waitFor(() -> page.getAdapter().getCount() == 17);
        return detail;
    }

    @Test
    public void detailPageOpenedFromTheSheetGoesOnPastTheSheetsFirstPage() throws Exception {
        addHotVideos(20);
        PoiNearbyHotAwemeListDialogFragment sheet = openSheet(MeTab.clickEntry(R.id.main_me_poi_route));
        // a video disliked here stays out when the sheet's next page comes
        DetailPageFragment page = page(dislikeFirstCard(sheet));
        ViewPager pager = page.requireView().findViewById(R.id.detail_feed_pager);
        // the sheet's last loaded video asks the sheet for its next page
        pager.setCurrentItem(16);
        // Page 2 adds v19 and v20, taking the count from 17 to 19.
        MeTab.waitFor(() -> page.getAdapter().getCount() > 18);
        pager.setCurrentItem(17);
        // With v1 gone, position 17 is v19, the first video of the sheet's page 2.
        assertEquals("v19", page.getCurrentAweme().getAid());
    }

    @Test
    public void videoMarkedNotInterestedOnTheDetailPageLeavesTheSheet() throws Exception {
        addHotVideos(20);
        PoiNearbyHotAwemeListDialogFragment sheet = openSheet(MeTab.clickEntry(R.id.main_me_poi_route));
        // Tearing the detail screen down through pause, stop and destroy returns to the sheet,
        // which must then reflect the dislike.
        dislikeFirstCard(sheet).pause().stop().destroy();
        MeTab.waitFor(() -> sheet.mAdapter.getBasicItemCount() == 17);
        // v1 was at position 0, so its removal moves v2 to the top.
        assertEquals("v2", ((Aweme) sheet.mAdapter.getItem(0)).getAid());
        // Row 0 now opens the detail feed on v2, with the same 17 videos as the sheet.
        DetailPageFragment page = page(openCard(sheet.requireView().findViewById(R.id.cfd), 0));
        assertEquals(17, page.getAdapter().getCount());
        assertEquals("v2", page.getCurrentAweme().getAid());
    }

    /** Without a device location the route page and its sheet name the place where the device is. */
    @Test
    public void withoutALocationTheRouteAndTheSheetNameWhereTheDeviceIs() throws Exception {
        // Overrides the location set in startServer for this test only.
        System.clearProperty("aweme.location");
        MainActivity main = MeTab.clickEntry(R.id.main_me_poi_route);
        String here = main.getString(R.string.poi_route_current_place);
        assertEquals(here, ((TextView) main.findViewById(R.id.poi_route_name)).getText().toString());
        PoiNearbyHotAwemeListDialogFragment sheet = openSheet(main);
        // Read after openSheet, whose wait on a non-empty info text guarantees this text has been
        // filled.
        assertEquals(main.getString(R.string.poi_route_none), ((TextView) main.findViewById(R.id.poi_route_info)).getText().toString());
        assertEquals(main.getString(R.string.poi_nearby_title, here),
                ((TextView) sheet.requireView().findViewById(R.id.poi_nearby_title)).getText().toString());
    }

    @Test
    public void placeWithoutHotVideosShowsTheEmptyView() throws Exception {
        MainActivity main = MeTab.clickEntry(R.id.main_me_poi_route);
        PoiNearbyHotAwemeListDialogFragment sheet = openSheet(main);
        DmtStatusView status = sheet.requireView().findViewById(R.id.poi_nearby_status);
        // Nothing was seeded, so the around-hot list comes back empty and the status view switches
        // to its empty state.
        MeTab.waitFor(status::isShowingEmpty);
        assertTrue(sheet.mAdapter.getBasicItemCount() == 0);
    }
}

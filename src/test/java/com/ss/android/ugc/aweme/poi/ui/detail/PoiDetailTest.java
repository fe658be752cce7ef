/*
 * Walks from a Home feed cell's place label to the place page, with its name, distance, info,
 * facilities, theme tags and each theme's video list, and then on to the room card that a theme
 * video shows on its detail screen. Before each test the local ApiServer gets one Home video,
 * 8101, at place p8, and for p8 gets detail info, one facility, two themes (Boats with 8102,
 * Sunset with 8103) and one room. openPlace builds the place page from the intent that the label
 * click records and waits for both tags. The tests cover a tag tapped during another tag's load, a
 * disliked theme video, and the full path to the rooms sheet.
 */
package com.ss.android.ugc.aweme.poi.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.PoiRoomBookFeedPagerAdapter;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.poi.ui.PoiRoomBookFragment;
import com.ss.android.ugc.aweme.poi.ui.PoiRoomBookModalViewFragment;
import com.bytedance.android.ec.core.widget.flow.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A place's page from the place label of a Home cell: info, theme tags, a theme's videos, and a video's room card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class PoiDetailTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The poi_info block gives the cell its place label; its latitude and longitude feed the
        // distance on the place page.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8101\",\"desc\":\"a walk\","
                + "\"poi_info\":{\"poi_id\":\"p8\",\"poi_name\":\"Lake Park\",\"poi_latitude\":\"31.4304\",\"poi_longitude\":\"121.4737\"}}").getAsJsonObject());
        server.poi.setDetailInfo("p8", "Park", "open all day");
        server.poi.addFacility("p8", "Free Wi-Fi");
        server.poi.addThemeAweme("p8", "Boats", 2, JsonParser.parseString("{\"aweme_id\":\"8102\",\"desc\":\"boats\"}").getAsJsonObject());
        server.poi.addThemeAweme("p8", "Sunset", 3, JsonParser.parseString("{\"aweme_id\":\"8103\",\"desc\":\"sunset over the lake\","
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        server.poi.addRoom("p8", "Lake view room", "¥399");
    }

    @After
    public void stopServer() {
        // Only the last test sets the location, but clearing it here keeps it out of every later
        // test.
        System.clearProperty("aweme.location");
        MeTab.stopServer(server);
    }

    /** The place of Home's one video, opened from its place label, once its theme tags show. */
    private static PoiDetailActivity openPlace() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        // One cell, since startServer published only 8101.
        MeTab.waitFor(() -> feed.getChildCount() == 1);
        feed.getChildAt(0).findViewById(R.id.poi_layout).performClick();
        PoiDetailActivity place = Robolectric.buildActivity(PoiDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TagFlowLayout tags = place.findViewById(R.id.poi_detail_tags);
        // Two tags, one per theme added in startServer: Boats first, Sunset second.
        MeTab.waitFor(() -> tags.getChildCount() == 2);
        return place;
    }

    /** A tag tapped while the last tag's videos load shows its own videos once that load ends. */
    @Test
    public void tagTappedWhileTheLastOneLoadsShowsItsVideos() throws Exception {
        PoiDetailActivity place = openPlace();
        TagFlowLayout tags = place.findViewById(R.id.poi_detail_tags);
        // The two clicks come back to back, so Boats is still loading when Sunset is tapped; the
        // wait below accepts only Sunset's single video, not Boats'.
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        RecyclerView themes = place.findViewById(R.id.poi_detail_theme_list);
        MeTab.waitFor(() -> themes.getAdapter().getItemCount() == 1
                && "sunset over the lake".equals(((TextView) MeTab.row(themes, 0)).getText().toString()));
    }

    /** A theme's video marked "Not interested" on its detail page leaves the theme's list, and stays out when the theme loads again. */
    @Test
    public void videoMarkedNotInterestedLeavesTheThemeList() throws Exception {
        // A second Sunset video, so the theme holds 8103 and then 8104.
        server.poi.addThemeAweme("p8", "Sunset", 3, JsonParser.parseString("{\"aweme_id\":\"8104\",\"desc\":\"boats at dusk\"}").getAsJsonObject());
        PoiDetailActivity place = openPlace();
        TagFlowLayout tags = place.findViewById(R.id.poi_detail_tags);
        tags.getChildAt(1).performClick();
        RecyclerView themes = place.findViewById(R.id.poi_detail_theme_list);
        MeTab.waitFor(() -> themes.getAdapter().getItemCount() == 2);
        MeTab.row(themes, 0).performClick();
        // Opens and dislikes 8103 on the detail screen the click started; the theme list then
        // drops to 8104 alone.
        MeTab.dislikeOnNextDetail();
        assertEquals(1, themes.getAdapter().getItemCount());
        // The new top row opens 8104, which confirms 8103 is the one that left.
        MeTab.row(themes, 0).performClick();
        assertEquals("8104", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));
        // the theme loaded again leaves it out too
        tags.getChildAt(0).performClick();
        MeTab.waitFor(() -> "boats".equals(((TextView) MeTab.row(themes, 0)).getText().toString()));
        tags.getChildAt(1).performClick();
        MeTab.waitFor(() -> "boats at dusk".equals(((TextView) MeTab.row(themes, 0)).getText().toString()));
        assertEquals(1, themes.getAdapter().getItemCount());
    }

    @Test
    public void placeLabelOpensThePlaceWhoseThemeVideoShowsItsRooms() throws Exception {
        // Published at index 0, 8103 comes before 8101, so Home has two cells and the place label
        // used below is on the second.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8103\",\"desc\":\"sunset over the lake\"}").getAsJsonObject());
        System.setProperty("aweme.location", "31.2304,121.4737");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        MeTab.waitFor(() -> feed.getChildCount() == 2);
        // The theme's video opened from Home first: the theme's detail page still shows it alone.
        feed.getChildAt(0).performClick();
        // Discards the detail intent from that click, so the next read returns the place page's
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        feed.getChildAt(1).findViewById(R.id.poi_layout).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PoiDetailActivity place = Robolectric.buildActivity(PoiDetailActivity.class, intent).setup().get();
        assertEquals("Lake Park", ((TextView) place.findViewById(R.id.poi_detail_name)).getText().toString());
        // The device at 31.2304 and the place at 31.4304 share a longitude and are 0.2 degrees of
        // latitude apart, about 22 km.
        assertEquals("22 km", ((TextView) place.findViewById(R.id.poi_detail_distance)).getText().toString());

        TagFlowLayout tags = place.findViewById(R.id.poi_detail_tags);
        MeTab.waitFor(() -> tags.getChildCount() == 2);
        // The category and the detail text are joined with a space.
        assertEquals("Park open all day", ((TextView) place.findViewById(R.id.poi_detail_info)).getText().toString());
        assertEquals("Sunset", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals("Free Wi-Fi", ((TextView) MeTab.row(place.findViewById(R.id.poi_detail_facilities), 0)).getText().toString());
        tags.getChildAt(1).performClick();
        RecyclerView themes = place.findViewById(R.id.poi_detail_theme_list);
        // Sunset still lists one video, 8103, even though 8103 was opened from Home just before.
        MeTab.waitFor(() -> themes.getAdapter().getItemCount() == 1);
        View video = MeTab.row(themes, 0);
        assertEquals("sunset over the lake", ((TextView) video).getText().toString());

        video.performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MeTab.idle();
        DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // A theme video opens on the room-booking feed adapter, which holds only that video.
        assertTrue(page.getAdapter() instanceof PoiRoomBookFeedPagerAdapter);
        assertEquals(1, page.getAdapter().getCount());
        View shown = ((VideoViewHolder) page.getAdapter().getCurrentHolder()).getView();
        // The card over the current video names the video's place.
        assertEquals("Lake Park", ((TextView) shown.findViewById(R.id.poi_room_card_name)).getText().toString());
        shown.findViewById(R.id.poi_room_card_book).performClick();
        MeTab.idle();
        // The sheet is added to the detail activity's fragment manager under the same
        // poi_room_book tag used when a card on MainActivity opens it.
        PoiRoomBookModalViewFragment sheet = (PoiRoomBookModalViewFragment)
                detail.getSupportFragmentManager().findFragmentByTag("poi_room_book");
        PoiRoomBookFragment rooms = (PoiRoomBookFragment) sheet.getChildFragmentManager().findFragmentById(R.id.fl_root);
        RecyclerView list = rooms.requireView().findViewById(R.id.recycler_view);
        // The one room added for p8 in startServer.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}

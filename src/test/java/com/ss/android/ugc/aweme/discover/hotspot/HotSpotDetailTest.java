/*
 * Tests the hot-spot screen opened from a hot-search word on the discover tab. The setup gives the
 * server one hot word, dogs, with two videos by authors 5 and 6, plus one video under cats.
 * openHotSpot goes from the launch through the discover tab to the word's screen and waits for
 * both videos; feed pulls out the video page fragment that every test reads. The tests check the
 * first video shown and the word the screen holds. They also check that swiping past the videos
 * opens the shown video's author profile and puts the pager back on the video, including after one
 * video is marked not interested.
 */
package com.ss.android.ugc.aweme.discover.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TabWidget;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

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

/** A hot-search word of the discover page opens the hot-spot screen with that word's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class HotSpotDetailTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.discover.addHotWord(json("{\"word\":\"dogs\",\"hot_value\":900}"));
        server.discover.addHotSpotAweme("dogs", json("{\"aweme_id\":\"81\",\"desc\":\"puppy\",\"author\":{\"uid\":\"5\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}"));
        server.discover.addHotSpotAweme("dogs", json("{\"aweme_id\":\"82\",\"desc\":\"hound\",\"author\":{\"uid\":\"6\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}"));
        // A video under a different word, cats; if the dogs screen listed it, the count of 2 the
        // tests wait for would not be reached.
        server.discover.addHotSpotAweme("cats", json("{\"aweme_id\":\"83\",\"desc\":\"kitten\"}"));
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The discover tab -> its hot-search word "dogs" -> the hot-spot screen, once its videos are in. */
    private static DetailActivity openHotSpot() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        MeTab.idle();
        ViewGroup hot = main.findViewById(R.id.discover_hot_search_list);
        // Only dogs is a hot word, so the one child is that word.
        MeTab.waitFor(() -> hot.getChildCount() == 1);
        hot.getChildAt(0).performClick();

        // The word's click starts the detail activity, and its intent is built into a running
        // screen here by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Waits until both dogs videos are in the adapter, so every test starts on the full list.
        MeTab.waitFor(() -> feed(detail).getAdapter().getCount() == 2);
        return detail;
    }

    private static DetailPageFragment feed(DetailActivity detail) {
        // For this route the container holds a HotSpotDetailFragment, whose first child fragment
        // is the video page.
        HotSpotDetailFragment frame = (HotSpotDetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container);
        return (DetailPageFragment) frame.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void hotSearchWordOpensItsVideos() throws Exception {
        DetailActivity detail = openHotSpot();
        DetailPageFragment feed = feed(detail);
        // puppy, the first dogs video, is the one shown first.
        assertEquals("puppy", feed.getCurrentAweme().getDesc());
        // The word reaches the screen from the view model's state, after the videos.
        MeTab.waitFor(() -> "dogs".equals(SpotCurWordChangeCallBack.Companion.getWord(detail)));
    }

    @Test
    public void swipePastTheVideosOpensItsAuthorsProfileAndBackLandsOnTheVideo() throws Exception {
        DetailActivity detail = openHotSpot();
        ViewPager pager = detail.findViewById(R.id.detail_view_pager);

        // Page 1 of detail_view_pager is the one past the videos; moving to it should open a
        // profile rather than stay there.
        pager.setCurrentItem(1);
        MeTab.idle();

        // The profile opened is uid 5's, the author of puppy, the video that was shown, and
        // afterwards the pager is back at 0.
        assertTrue(MeTab.nextIntent(UserProfileActivity.class).getDataString().startsWith("aweme://user/profile/5"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void swipePastTheVideosAfterNotInterestedOpensTheShownAuthorsProfile() throws Exception {
        DetailActivity detail = openHotSpot();
        DetailPageFragment feed = feed(detail);
        ((VideoViewHolder) feed.getAdapter().getCurrentHolder()).getView().performLongClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_dislike).performClick();
        // puppy leaves the list, so hound, by author 6, is the video shown now.
        MeTab.waitFor(() -> feed.getAdapter().getCount() == 1);

        ((ViewPager) detail.findViewById(R.id.detail_view_pager)).setCurrentItem(1);
        MeTab.idle();

        // The profile opened is author 6's, matching the video now shown rather than the one first
        // shown.
        assertTrue(MeTab.nextIntent(UserProfileActivity.class).getDataString().startsWith("aweme://user/profile/6"));
    }
}

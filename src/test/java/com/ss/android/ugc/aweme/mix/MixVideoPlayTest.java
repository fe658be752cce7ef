/*
 * Runs the mix detail flow against a fresh ApiServer per test, started and stopped through MeTab.
 * addMix seeds the server's mix store with a mix and numbered videos. The tests reach
 * DetailActivity either from a cover tap on the Me tab's collected-mixes list, where the started
 * intent is taken from the application shadow, or directly with a "mix_id" extra. open() digs the
 * paging fragment out of the activity so the tests can read its adapter and current item. The
 * tests cover paging in more videos, the error and retry path, the "not interested" choice,
 * swiping to the author's profile, and a comment count that must come from the server.
 */
package com.ss.android.ugc.aweme.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayDetailPageFragment;
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.ApiServer;

/** A collected mix (Me tab, "Collected mixes") opens the detail page over the mix's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class MixVideoPlayTest {
    // Per test, not static, so mixes, collections and comments never carry over between tests.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        // Clears the user that the comment test signs in, before the server goes down.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    // Videos get ids "mixId-i", descriptions "name i" and authors "mixId-ui", numbered from 1. For
    // example, addMix("m1", "Cooking", 3) adds m1-1 to m1-3, and the second is "Cooking 2" by
    // author m1-u2.
    private void addMix(String mixId, String name, int videos) {
        server.mix.addMix(JsonParser.parseString("{\"mix_id\":\"" + mixId + "\",\"mix_name\":\"" + name + "\"}").getAsJsonObject());
        for (int i = 1; i <= videos; i++) {
            JsonObject aweme = JsonParser.parseString("{\"aweme_id\":\"" + mixId + "-" + i + "\",\"desc\":\"" + name + " " + i
                    + "\",\"author\":{\"uid\":\"" + mixId + "-u" + i + "\"},\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject();
            server.mix.addVideo(mixId, aweme);
        }
    }

    // Assumes the layout the casts encode: a MixVideoPlayFragment in detail_container whose first
    // child fragment is the page fragment. Any other layout fails with a ClassCastException.
    private static MixVideoPlayDetailPageFragment open(Intent intent) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        MixVideoPlayFragment frame = (MixVideoPlayFragment) detail.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        return (MixVideoPlayDetailPageFragment) frame.getChildFragmentManager().getFragments().get(0);
    }

    /** The covers of the one mix on the Me tab's collected mixes list. */
    private static RecyclerView collectedMixCovers() throws Exception {
        // Waits until exactly one mix row is listed before reading row 0's cover strip.
        RecyclerView mixes = MeTab.clickEntry(R.id.main_me_collected_mixes).findViewById(R.id.media_mix_list);
        MeTab.waitFor(() -> mixes.getAdapter().getItemCount() == 1);
        return MeTab.row(mixes, 0).findViewById(R.id.collect_list_videos);
    }

    private static Intent mixIntent(String mixId) {
        // Only the mix id is given, so the page starts at the first video of the mix.
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("mix_id", mixId);
    }

    /** The shown view of the status view with the text, or null. */
    private static View shown(DmtStatusView status, String text) {
        // Only the first view matching the text is checked. The result is null both when nothing
        // matches and when the match is not on screen.
        ArrayList<View> found = new ArrayList<>();
        status.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() || !found.get(0).isShown() ? null : found.get(0);
    }

    @Test
    public void noCollectedMixShowsTheEmptyView() throws Exception {
        // No mix has been added or collected, so the list has to settle on its empty state.
        DmtStatusView status = MeTab.clickEntry(R.id.main_me_collected_mixes).findViewById(R.id.media_mix_status_view);
        MeTab.waitFor(status::isShowingEmpty);
        assertNotNull(shown(status, "Nothing here yet"));
    }

    @Test
    public void collectedMixPlaysItsVideosFromTheTappedOne() throws Exception {
        addMix("m1", "Cooking", 3);
        addMix("m2", "Travel", 1);
        server.mix.collect("m2");
        // m1 is collected after m2 and appears as row 0. The collected list therefore shows the
        // latest collection first.
        server.mix.collect("m1");
        MainActivity main = MeTab.clickEntry(R.id.main_me_collected_mixes);
        RecyclerView mixes = main.findViewById(R.id.media_mix_list);
        MeTab.waitFor(() -> mixes.getAdapter().getItemCount() == 2);
        RecyclerView covers = MeTab.row(mixes, 0).findViewById(R.id.collect_list_videos);
        assertEquals("Cooking", ((TextView) MeTab.row(mixes, 0).findViewById(R.id.collect_list_title)).getText().toString());
        // Tapping the second cover must open the mix at its second video while all three still
        // load.
        MeTab.row(covers, 1).performClick();

        MixVideoPlayDetailPageFragment page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MeTab.waitFor(() -> page.getAdapter().getCount() == 3);
        assertEquals("Cooking 2", page.getCurrentAweme().getDesc());
    }

    @Test
    public void lastLoadedVideoLoadsTheMixsNextVideos() throws Exception {
        addMix("m3", "Long", 12);
        MixVideoPlayDetailPageFragment page = open(mixIntent("m3"));
        // The first load holds 10 of the 12 videos. Moving to index 9, the last loaded one,
        // fetches the remaining 2. The current item stays "Long 10".
        MeTab.waitFor(() -> page.getAdapter().getCount() == 10);
        ((ViewPager) page.requireView().findViewById(R.id.detail_feed_pager)).setCurrentItem(9);
        MeTab.waitFor(() -> page.getAdapter().getCount() == 12);
        assertEquals("Long 10", page.getCurrentAweme().getDesc());
    }

    @Test
    public void unknownMixShowsTheError() throws Exception {
        // No mix named "none" exists yet, so the load fails with an empty adapter. Once the mix is
        // added, Retry loads its one video.
        MixVideoPlayDetailPageFragment page = open(mixIntent("none"));
        MeTab.waitFor(() -> page.getStatusView().isShowingError());
        assertEquals(0, page.getAdapter().getCount());
        assertNotNull(shown(page.getStatusView(), "Failed to load"));
        addMix("none", "Late", 1);
        shown(page.getStatusView(), "Retry").performClick();
        MeTab.waitFor(() -> page.getAdapter().getCount() == 1);
    }

    @Test
    public void notInterestedVideoStaysOutWhenTheNextVideosLoad() throws Exception {
        addMix("m4", "Long", 12);
        MixVideoPlayDetailPageFragment page = open(mixIntent("m4"));
        MeTab.waitFor(() -> page.getAdapter().getCount() == 10);
        ((VideoViewHolder) page.getAdapter().getCurrentHolder()).getView().performLongClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_dislike).performClick();
        MeTab.waitFor(() -> page.getAdapter().getCount() == 9);
        ((ViewPager) page.requireView().findViewById(R.id.detail_feed_pager)).setCurrentItem(8);
        MeTab.waitFor(() -> page.getAdapter().getCount() >= 11);
        // The wait only needs at least 11. The exact check then fails if the disliked video came
        // back and made 12.
        assertEquals(11, page.getAdapter().getCount());
    }

    @Test
    public void swipePastTheVideoOpensItsAuthorsProfile() throws Exception {
        addMix("m5", "Authors", 3);
        server.mix.collect("m5");
        RecyclerView covers = collectedMixCovers();
        MeTab.row(covers, 0).performClick();
        MixVideoPlayDetailPageFragment page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MeTab.waitFor(() -> page.getAdapter().getCount() == 3);
        ((ViewPager) page.requireView().findViewById(R.id.detail_feed_pager)).setCurrentItem(1);
        MeTab.idle();

        ((ViewPager) page.requireActivity().findViewById(R.id.detail_view_pager)).setCurrentItem(1);
        MeTab.idle();

        assertTrue(MeTab.nextIntent(UserProfileActivity.class).getDataString().startsWith("aweme://user/profile/m5-u2"));
    }

    @Test
    public void aCommentPostedOnAMixVideoCountsWhenItsCoverIsTappedAgain() throws Exception {
        // One video whose listed comment_count of 3 matches the three comments seeded on the
        // server.
        server.mix.addMix(JsonParser.parseString("{\"mix_id\":\"m6\",\"mix_name\":\"Talk\"}").getAsJsonObject());
        server.mix.addVideo("m6", JsonParser.parseString("{\"aweme_id\":\"m6-1\",\"desc\":\"Talk 1\",\"author\":{\"uid\":\"5\"},"
                + "\"statistics\":{\"comment_count\":3},\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        for (int i = 0; i < 3; i++) {
            server.comment.add("m6-1", JsonParser.parseString("{\"cid\":\"" + i + "\",\"text\":\"c" + i + "\",\"user\":{\"uid\":\"5\",\"nickname\":\"cat\"}}").getAsJsonObject());
        }
        server.mix.collect("m6");
        RecyclerView covers = collectedMixCovers();
        MeTab.row(covers, 0).performClick();
        MixVideoPlayDetailPageFragment page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MeTab.waitFor(() -> page.getAdapter().getCount() == 1);
        DetailActivity detail = (DetailActivity) page.requireActivity();
        assertEquals("3", ((TextView) detail.findViewById(R.id.feed_comment_count)).getText().toString());

        // The user is signed in both in the app and on the server, so the posted comment is
        // accepted and counted.
        String me = "{\"uid\":\"9\",\"nickname\":\"me\"}";
        AccountProxyService.getUserService().setCurUser(GsonUtils.fromJson(me, User.class));
        server.comment.signIn(JsonParser.parseString(me).getAsJsonObject());
        MeTab.postComment(detail, 3);
        // The count is polled until it shows 4 after the post.
        MeTab.waitFor(() -> "4".equals(((TextView) detail.findViewById(R.id.feed_comment_count)).getText().toString()));

        // The same cover tapped again: the video's count comes from the server.
        MeTab.row(covers, 0).performClick();
        // Reopened from the same cover, the page must show 4 even though the mix was first loaded
        // with 3.
        MixVideoPlayDetailPageFragment again = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MeTab.waitFor(() -> again.getAdapter().getCount() == 1);
        assertEquals("4", ((TextView) again.requireActivity().findViewById(R.id.feed_comment_count)).getText().toString());
    }
}

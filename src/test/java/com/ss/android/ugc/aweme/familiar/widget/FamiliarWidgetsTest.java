/*
 * Checks the relation line and the follow strip on a familiar video's detail page against a local
 * ApiServer. The server holds Fay (uid 61) both as a profile user and as the unfollowed author of
 * video 8101, and the experiment flag is on. The fay object is polled for follow_status as the
 * server updates it. Beyond the first test, which reads the page and follows Fay, the tests check
 * that the strip stays gone after a follow, both when the same video is reopened from home and
 * when the pager moves to Fay's second video.
 */
package com.ss.android.ugc.aweme.familiar.widget;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.ies.abmock.ABTestManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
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

/** The familiar widgets on a friend's video: the relation line and the follow strip, on the video's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FamiliarWidgetsTest {
    private ApiServer server;
    // Fay starts with no follow_status, so every wait checks has before get, which would otherwise
    // fail on the missing field.
    private final JsonObject fay = JsonParser.parseString("{\"uid\":\"61\",\"sec_uid\":\"s61\",\"nickname\":\"Fay\"}").getAsJsonObject();

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.profile.addUser(fay);
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8101\",\"desc\":\"pier\",\"is_familiar\":true,"
                + "\"author\":{\"uid\":\"61\",\"sec_uid\":\"s61\",\"nickname\":\"Fay\",\"follow_status\":0},"
                + "\"relation_label\":{\"type\":1,\"label_info\":\"Your friend's friend\"},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        // The flag is set before any activity opens and set back to null in stopServer.
        ABTestManager.getInstance().setValue("enable_unfollow_accquaintance_follow_dislike_in_familiar", true);
    }

    @After
    public void stopServer() {
        ABTestManager.getInstance().setValue("enable_unfollow_accquaintance_follow_dislike_in_familiar", null);
        MeTab.stopServer(server);
    }

    @Test
    public void friendsVideoShowsItsRelationAndAFollowThatFollowsTheAuthor() throws Exception {
        // MeTab.openDetail opens the single published video, 8101.
        DetailActivity detail = MeTab.openDetail();
        TextView relation = detail.findViewById(R.id.familiar_user_info);
        assertEquals(View.VISIBLE, relation.getVisibility());
        assertEquals("Your friend's friend", relation.getText().toString());
        View strip = detail.findViewById(R.id.familiar_follow_root);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("Fay", ((TextView) detail.findViewById(R.id.familiar_follow_name)).getText().toString());
        assertEquals("Follow", ((TextView) detail.findViewById(R.id.follow_btn_text)).getText().toString());

        detail.findViewById(R.id.familiar_follow_btn).performClick();
        MeTab.waitFor(() -> fay.has("follow_status") && fay.get("follow_status").getAsInt() == 1);
    }

    @Test
    public void followedAuthorsStripStaysGoneWhenTheVideoOpensAgainFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        MeTab.waitFor(() -> feed.getChildCount() == 1);
        feed.getChildAt(0).performClick();
        // nextIntent supplies the started DetailActivity intent, and the page is built from it by
        // hand.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, MeTab.nextIntent(DetailActivity.class)).setup().get();
        MeTab.idle();
        detail.findViewById(R.id.familiar_follow_btn).performClick();
        MeTab.waitFor(() -> fay.has("follow_status") && fay.get("follow_status").getAsInt() == 1);
        // The first page is finished, so the second click on the same feed row builds a new page
        // that must read Fay as followed.
        detail.finish();

        feed.getChildAt(0).performClick();
        DetailActivity again = Robolectric.buildActivity(DetailActivity.class, MeTab.nextIntent(DetailActivity.class)).setup().get();
        MeTab.idle();
        assertEquals(View.GONE, again.findViewById(R.id.familiar_follow_root).getVisibility());
    }

    @Test
    public void followFromTheStripHidesItOnTheAuthorsOtherVideoInThePager() throws Exception {
        // A second video by Fay, also unfollowed in its own JSON, is published so the detail pager
        // has another of her videos.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8102\",\"desc\":\"dock\",\"is_familiar\":true,"
                + "\"author\":{\"uid\":\"61\",\"sec_uid\":\"s61\",\"nickname\":\"Fay\",\"follow_status\":0},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        // Two rows mean both videos are in the feed before the first one is opened.
        MeTab.waitFor(() -> feed.getChildCount() == 2);
        feed.getChildAt(0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, MeTab.nextIntent(DetailActivity.class)).setup().get();
        MeTab.idle();
        detail.findViewById(R.id.familiar_follow_btn).performClick();
        MeTab.waitFor(() -> fay.has("follow_status") && fay.get("follow_status").getAsInt() == 1);

        ((ViewPager) detail.findViewById(R.id.detail_feed_pager)).setCurrentItem(1);
        MeTab.idle();
        DetailFragment frame = (DetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        DetailPageFragment page = (DetailPageFragment) frame.getChildFragmentManager().getFragments().get(0);
        // The strip is read from the current holder of the DetailPageFragment nested inside the
        // container's DetailFragment; GONE there means the follow reached a video whose own JSON
        // still said status 0.
        assertEquals(View.GONE, page.getAdapter().getCurrentHolder().getView().findViewById(R.id.familiar_follow_root).getVisibility());
    }
}

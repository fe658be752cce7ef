/*
 * Checks the label bullet's partly-visible label. Video 8302 is published with allow_recommend
 * false and a video label of type 14, and a single data_type 10 bullet is served for it. One test
 * checks that the first label starts ExcludeActivity for 8302. The other builds that page and
 * checks that it starts from the users the video is already hidden from, so adding Bob and
 * pressing the button keeps Ann. Both use FamiliarBarrageTest's openDetail and waitFor with the
 * clock paused.
 */
package com.ss.android.ugc.aweme.familiar.barrage;

import static com.ss.android.ugc.aweme.familiar.barrage.FamiliarBarrageTest.openDetail;
import static com.ss.android.ugc.aweme.familiar.barrage.FamiliarBarrageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.TagLayout;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.shortvideo.exclude.ui.ExcludeActivity;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;

import server.ApiServer;

/** A friend's label bullet (data_type 10) shows the video's labels; its "partly visible" label opens whom the video is hidden from. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FamiliarLabelBarrageTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // As in FamiliarBarrageTest, frames move only when waitFor, openDetail or idle run the
        // looper.
        ShadowChoreographer.setPaused(true);
        server = MeTab.startServer();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8302\",\"desc\":\"dunes\",\"author\":{\"uid\":\"71\"},"
                + "\"video\":{\"width\":9,\"height\":16},\"status\":{\"allow_recommend\":false},"
                + "\"relation_label\":{\"type\":5},\"video_labels\":[{\"label_type\":14}]}").getAsJsonObject());
        server.addBullet("8302", JsonParser.parseString("{\"data_type\":10}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void thePartlyVisibleLabelOpensTheExcludePageForTheVideo() throws Exception {
        BarrageListView bullets = openDetail().findViewById(R.id.familiar_barrage_list);
        waitFor(() -> bullets.getChildCount() == 1);
        TagLayout labels = bullets.getChildAt(0).findViewById(R.id.familiar_barrage_labels);
        // isShown requires the label layout and each of its parents to be visible.
        assertTrue(labels.isShown());
        labels.getChildAt(0).performClick();

        Intent exclude = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExcludeActivity.class.getName(), exclude.getComponent().getClassName());
        // The page receives the video's id, which is how it knows whose hidden-from list to load.
        assertEquals("8302", exclude.getStringExtra("extra_aweme_id"));
    }

    /** The page opened from the label starts from the users the video is hidden from, so Done keeps them hidden. */
    @Test
    public void thePartlyVisibleLabelsPageKeepsTheUsersTheVideoIsHiddenFrom() throws Exception {
        // Ann (sec1) is already excluded from 8302, so she must appear as a tag when the page
        // opens.
        server.shortVideoTools.exclude("8302", JsonParser.parseString(
                "{\"uid\":\"1\",\"sec_uid\":\"sec1\",\"nickname\":\"Ann\",\"follow_status\":1}").getAsJsonObject());
        // Bob (sec2) is only a candidate, listed but not excluded.
        server.shortVideoTools.addUser(JsonParser.parseString(
                "{\"uid\":\"2\",\"sec_uid\":\"sec2\",\"nickname\":\"Bob\",\"follow_status\":0}").getAsJsonObject());
        BarrageListView bullets = openDetail().findViewById(R.id.familiar_barrage_list);
        waitFor(() -> bullets.getChildCount() == 1);
        TagLayout labels = bullets.getChildAt(0).findViewById(R.id.familiar_barrage_labels);
        labels.getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExcludeActivity exclude = Robolectric.buildActivity(ExcludeActivity.class, started).setup().get();
        MeTab.idle();

        LinearLayout tags = exclude.findViewById(R.id.exclude_tagged_users);
        // Exactly one tag before any choice means the page loaded the current exclusions and
        // nothing else.
        assertEquals(1, tags.getChildCount());
        assertEquals("Ann", ((TextView) tags.getChildAt(0)).getText().toString());
        RecyclerView list = exclude.findViewById(R.id.rv_exclude_list);
        waitFor(() -> MeTab.row(list, 1) != null);
        View bob = MeTab.row(list, 1);
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.tv_title)).getText().toString());
        // Clicking Bob's row adds him to the chosen users.
        bob.performClick();
        MeTab.idle();
        // Recorded click times are cleared right before the next click, so the debounce check does
        // not treat it as too close to Bob's.
        ClickDebounceUtils.viewClickTimes.clear();
        exclude.findViewById(R.id.clear).performClick();
        MeTab.idle();
        // The saved list is Ann then Bob, the user already hidden first and the one added second;
        // losing sec1 would mean the page saved only the new choice.
        assertEquals(Arrays.asList("sec1", "sec2"), server.shortVideoTools.excludedFrom("8302"));
    }
}

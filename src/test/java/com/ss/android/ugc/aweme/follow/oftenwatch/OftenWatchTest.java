/*
 * Checks the Me tab's often-watched entry: a followed user with two videos is stored on the stub
 * server, the entry is clicked, and the detail activity is built from the intent it starts. The
 * test then checks which video is shown first and that the pager holds both videos.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailActivityTest;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The often-watched entry of the Me tab: the detail pager over a followed user's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class OftenWatchTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void entryOpensThePagerOverAFollowedUsersVideos() throws Exception {
        // follow_status 1 marks user 61 as followed, which is what makes the user eligible for the
        // entry.
        server.shortVideoTools.addUser(JsonParser.parseString("{\"uid\":\"61\",\"sec_uid\":\"s61\",\"nickname\":\"kay\",\"follow_status\":1}").getAsJsonObject());
        for (String aid : new String[] {"6101", "6102"}) {
            // The descriptions are "v6101" and "v6102", so the shown page's text tells which post
            // opened first.
            server.profile.addPost("61", JsonParser.parseString("{\"aweme_id\":\"" + aid + "\",\"desc\":\"v" + aid + "\",\"author\":{\"uid\":\"61\",\"nickname\":\"kay\"},"
                    + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        }
        MeTab.clickEntry(R.id.main_me_often_watch);
        // The entry starts the detail activity only after a load; peeking waits for it without
        // taking the intent off the queue.
        MeTab.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // nextIntent picks the intent for DetailActivity out of whatever was started.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, MeTab.nextIntent(DetailActivity.class)).setup().get();
        MeTab.idle();

        // The second stored post, 6102, is the one shown first.
        assertEquals("v6102", ((TextView) DetailActivityTest.shownPage(detail).getView().findViewById(R.id.feed_desc)).getText().toString());
        DetailPageFragment feed = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // Both of the followed user's posts are in the pager, not just the shown one.
        assertEquals(2, feed.getAdapter().getCount());
    }
}

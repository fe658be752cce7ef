/*
 * Reaches the detail page the way a user does: it taps the only video in MainActivity's feed and
 * builds the DetailActivity from the intent that tap recorded. It then runs the data action on
 * that page directly. The action must start the web container with itemId equal to the video id,
 * and its enter_dashboard_item_detail event must be the newest one pending.
 */
package com.ss.android.ugc.aweme.share.improve.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.crossplatform.activity.CrossPlatformActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The share panel's data action over a video's detail page: it opens the work's data page in the web container. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class WorkDetailShareActionTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Video 8201 is the feed's only item, and its id is what both the intent and the logged
        // event are checked against.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8201\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\"},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void dataActionOpensTheWorksDataPageInTheWebContainer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        // The feed fills from the server asynchronously; one child means the published video has
        // been bound.
        MeTab.waitFor(() -> feed.getChildCount() == 1);
        feed.getChildAt(0).performClick();
        // Robolectric only records a started intent and does not launch it, so the detail activity
        // is built by hand from that intent.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // Called with an empty SharePackage, outside any panel; the data page opens without
        // waiting.
        new WorkDetailShareAction("8201", "homepage_hot").execute(detail, new SharePackage());

        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrossPlatformActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("8201", web.getData().getQueryParameter("itemId"));
        // Only the last pending event is read, so the data action must log after any other event
        // it sends.
        AppLog.Event event = AppLog.getPendingEvents().get(AppLog.getPendingEvents().size() - 1);
        assertEquals("enter_dashboard_item_detail", event.name);
        // The video id is read under the key groud_id, as the event carries it.
        assertEquals("8201", event.params.getString("groud_id"));
    }
}

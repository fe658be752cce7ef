/*
 * Checks the home feed end to end against a local ApiServer. The server is started once for the
 * whole class with a single published item, and the app is pointed at it through the
 * "aweme.api.host" system property. Each test launches MainActivity through
 * MainActivityTest.launch and then polls with awaitCells until the feed list has a child. The
 * tests check the bound cell, the event logged when a cell is tapped, and the error-and-retry
 * path. The error test points the property at a stopped server and then points it back.
 */
package com.ss.android.ugc.aweme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.awemeservice.AwemeService;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The home tab's feed, from the launch: fetched from the server, bound to its cells, tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class HomeFeedTest {
    // Static because it is created in @BeforeClass and shared by every test in the class, so all
    // tests see the same published item.
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is read back through port() when the host property is built, so nothing here
        // depends on a fixed port.
        server = new ApiServer(0);
        // The one item at index 0 supplies every value the tests check: desc "sunset", author uid
        // "42", 12345 likes, and a 9:16 video whose ratio sets the cover height.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"9001\",\"desc\":\"sunset\",\"author\":{\"uid\":\"42\"},"
                + "\"statistics\":{\"digg_count\":12345},\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        // Has to be set before any launch, because the app reads its API host from this property.
        System.setProperty("aweme.api.host", "localhost:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that test classes run later in the same JVM do not reach a stopped server.
        System.clearProperty("aweme.api.host");
    }

    private static RecyclerView awaitCells(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.main_feed_list);
        // Polls up to 1500 times at 20 ms, about 30 seconds. Each round idles the main looper so
        // the posted fetch result can bind the cells. The list is returned even if it is still
        // empty, and the caller's getChildAt(0) then yields null.
        for (int i = 0; i < 1500 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void fetchedItemIsBoundToItsCell() throws Exception {
        // The answer comes back through the main thread's queue (a view touched from another thread throws).
        View cell = awaitCells(MainActivityTest.launch()).getChildAt(0);

        assertEquals("sunset", ((TextView) cell.findViewById(R.id.desc)).getText().toString());
        // 12345 likes are expected to show as "1.2w".
        assertEquals("1.2w", ((TextView) cell.findViewById(R.id.like_count)).getText().toString());
        DisplayMetrics metrics = cell.getResources().getDisplayMetrics();
        // Half the screen width after a 20 dp margin, rounded to pixels. The subtraction and the
        // division are done in int before widening to float. For example, 320 px at density 1
        // gives (320 − 20) / 2 = 150, and the expected height is (int) (150 × 16 / 9) = 266.
        float coverWidth = (metrics.widthPixels - Math.round(20 * metrics.density)) / 2;
        assertEquals((int) (coverWidth * 16 / 9f), cell.findViewById(R.id.cover).getLayoutParams().height);
        // The fetched item must also be findable by id through AwemeService, not only shown in the
        // cell.
        assertEquals("sunset", AwemeService.getService(false).getAwemeById("9001").getDesc());
    }

    /** A cell's place label draws in the cell's text colour, as its description does on the dark page. */
    @Test
    public void placeLabelDrawsInTheCellsTextColour() throws Exception {
        View cell = awaitCells(MainActivityTest.launch()).getChildAt(0);
        assertEquals(((TextView) cell.findViewById(R.id.desc)).getCurrentTextColor(),
                ((TextView) cell.findViewById(R.id.poi_name)).getCurrentTextColor());
    }

    @Test
    public void tappedCellLogsTheEntryIntoThePlayList() throws Exception {
        // Clearing first makes the last pending event the one produced by this tap.
        AppLog.clearPendingEvents();
        awaitCells(MainActivityTest.launch()).getChildAt(0).performClick();

        // Takes the newest event. The tap is the last action, so its event is expected at the end
        // of the list.
        AppLog.Event event = AppLog.getPendingEvents().get(AppLog.getPendingEvents().size() - 1);
        assertEquals("enter_video_play_list", event.name);
        JSONObject params = event.params;
        assertEquals("homepage_hot", params.getString("enter_from"));
        assertEquals("click", params.getString("enter_method"));
        assertEquals("9001", params.getString("group_id"));
        assertEquals("42", params.getString("author_id"));
    }

    @Test
    public void failedLoadShowsItsErrorAndATapLoadsAgain() throws Exception {
        // A server is started only to learn a port and then stopped at once, so the launch fetches
        // from a port with nothing behind it.
        ApiServer down = new ApiServer(0);
        int port = down.port();
        down.stop();
        System.setProperty("aweme.api.host", "localhost:" + port);
        MainActivity activity = MainActivityTest.launch();
        TextView status = activity.findViewById(R.id.main_feed_status);
        // Same 30-second polling bound as awaitCells, this time waiting for the status text to
        // become visible.
        for (int i = 0; i < 1500 && status.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(status.getText().toString().startsWith("Couldn't load the feed"));

        // Restores the live server before the tap. Otherwise the reload would fail again.
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        status.performClick();
        // One cell, because the server publishes exactly one item. The status view must be gone
        // once it loads.
        assertEquals(1, awaitCells(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, status.getVisibility());
    }
}

/*
 * Tests, on Robolectric with real tab-host shadows, how the detail pager treats a live item
 * published beside a video. A live-show event is logged only once the live item's page becomes
 * current, a long press on that page opens an options panel with a follow entry, and the page
 * hides its progress bar. Before each test a fresh fake API server starts and pending AppLog
 * events are cleared; each test publishes two items to the Home feed, then opens the detail pager
 * from one feed cell. Teardown dismisses shown dialogs before stopping the server.
 */
package com.ss.android.ugc.aweme.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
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
import org.robolectric.shadows.ShadowDialog;
import server.ApiServer;

/** A detail page hears when it becomes the shown one and when it leaves; its neighbours don't. A live item's page opens its actions on a long press and shows no progress bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class DetailPageSelectionTest {
    // Recreated in startServer before every test and stopped after it; publishVideoAndLiveItem
    // pushes the feed items through it.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Clearing here makes liveShows count only events logged during the current test.
        AppLog.clearPendingEvents();
    }

    @After
    public void stopServer() {
        // A panel left open by a failed test would keep the next tests' long presses from opening theirs (OptionsDialogV2.isShowing).
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).forEach(Dialog::dismiss);
        MeTab.stopServer(server);
    }

    /** The detail pager opened from the Home feed's cell at [position], once its two cells show. */
    private static DetailPageFragment openCell(int position) throws InterruptedException {
        // Setting up MainActivity loads its feed from the server, and waiting for two children
        // assumes exactly the two published items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        MeTab.waitFor(() -> feed.getChildCount() == 2);
        feed.getChildAt(position).performClick();
        // The intent started by the cell click is replayed into a built DetailActivity, then the
        // looper is idled so its fragments attach.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MeTab.idle();
        DetailFragment frame = (DetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        // The pager fragment is taken as the first child fragment of the DetailFragment in
        // detail_container.
        return (DetailPageFragment) frame.getChildFragmentManager().getFragments().get(0);
    }

    // Counts pending livesdk_live_show events whose group_id equals aid and whose enter_from is
    // homepage_hot; after swiping to item 7009 it returns 1.
    private static long liveShows(String aid) {
        return AppLog.getPendingEvents().stream().filter(e -> e.name.equals("livesdk_live_show")
                && aid.equals(e.params.optString("group_id")) && "homepage_hot".equals(e.params.optString("enter_from"))).count();
    }

    /** A video, then a live item (type 101, cell 0) on the Home feed. */
    private void publishVideoAndLiveItem() {
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7001\",\"desc\":\"harbour\",\"author\":{\"uid\":\"5\",\"nickname\":\"ann\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7009\",\"aweme_type\":101,\"desc\":\"on air\","
                + "\"author\":{\"uid\":\"9\",\"nickname\":\"di\",\"room_id\":77}}").getAsJsonObject());
    }

    @Test
    public void liveItemsPageShowsItsLiveOnlyOnceSwipedTo() throws Exception {
        publishVideoAndLiveItem();
        // Opening cell 1 makes the video the current page, so the live item at page 0 is only a
        // neighbour and must log nothing yet.
        DetailPageFragment pager = openCell(1);
        assertEquals(0, liveShows("7009"));

        ((ViewPager) pager.getView().findViewById(R.id.detail_feed_pager)).setCurrentItem(0);
        // Idling lets the page change settle before the event count is read.
        MeTab.idle();
        assertEquals(1, liveShows("7009"));
    }

    @Test
    public void liveItemsPageLongPressOffersToFollowItsAuthor() throws Exception {
        publishVideoAndLiveItem();
        // Cell 0 holds the live item, so the current holder is its page.
        openCell(0).getAdapter().getCurrentHolder().getView().performLongClick();
        MeTab.idle();
        Dialog panel = ShadowDialog.getLatestDialog();
        String follow = ((TextView) panel.findViewById(R.id.feed_option_follow)).getText().toString();
        // The label is read first and the panel closed before asserting, so a failed check does
        // not leave it showing.
        panel.dismiss();
        MeTab.idle();
        assertEquals("Follow", follow);
    }

    @Test
    public void liveItemsPageShowsNoProgressBar() throws Exception {
        publishVideoAndLiveItem();
        View page = openCell(0).getAdapter().getCurrentHolder().getView();
        assertEquals(View.GONE, page.findViewById(R.id.feed_progress).getVisibility());
    }
}

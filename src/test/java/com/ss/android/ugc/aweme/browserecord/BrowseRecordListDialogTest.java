/*
 * Publishes one feed item to a local server and attaches viewers to it. It then opens
 * MainActivity's Home tab and reads the cell's browse-record entry, with the record switch turned
 * on for each test. Clicking the entry opens a dialog whose list shows viewers newest first with
 * their labels, loads further pages as its end shows, and empties itself on clear.
 */
package com.ss.android.ugc.aweme.browserecord;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABTestManager;
import com.google.gson.JsonParser;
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

/** The viewers of a home feed item: the cell's browse-record entry, and the list it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class BrowseRecordListDialogTest {
    // A fresh server per test, started in startServer and stopped in stopServer.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The single published item has id 9001, which is the one view attaches viewers to.
        server = MeTab.startServer();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"9001\",\"desc\":\"sunset\",\"author\":{\"uid\":\"42\"}}").getAsJsonObject());
        ABTestManager.getInstance().setValue("post_list_viewed_record_switch", true);
    }

    @After
    public void stopServer() {
        // Resets the switch before stopping the server so the next test starts from its default.
        ABTestManager.getInstance().setValue("post_list_viewed_record_switch", null);
        MeTab.stopServer(server);
    }

    // Adds a viewer of item 9001 whose nickname is "viewer " plus the uid, with the given label.
    private void view(int uid, String label) {
        server.looseEnds.addViewer("9001",
                JsonParser.parseString("{\"uid\":\"" + uid + "\",\"nickname\":\"viewer " + uid + "\"}").getAsJsonObject(), label);
    }

    /** MainActivity's Home tab -> the item's cell, once its browse-record entry shows. */
    private static TextView entry() throws InterruptedException {
        // Polls until row 0, its browse-record container and that container's first child are all
        // shown, then returns that child as the entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        MeTab.waitFor(() -> MeTab.row(feed, 0) != null
                && ((View) MeTab.row(feed, 0).findViewById(R.id.main_channel_browse_record)).isShown()
                && ((android.view.ViewGroup) MeTab.row(feed, 0).findViewById(R.id.main_channel_browse_record)).getChildAt(0).isShown());
        return (TextView) ((android.view.ViewGroup) MeTab.row(feed, 0).findViewById(R.id.main_channel_browse_record)).getChildAt(0);
    }

    private static String name(RecyclerView list, int position) {
        // Reads the nickname shown in the row at position.
        return ((TextView) MeTab.row(list, position).findViewById(R.id.browse_record_item_name)).getText().toString();
    }

    @Test
    public void cellEntryOpensItsViewersNewestFirst() throws Exception {
        view(1, "from the feed");
        view(2, "from a share");
        TextView entry = entry();
        // Two viewers give the entry text "2 viewed".
        assertEquals("2 viewed", entry.getText().toString());

        entry.performClick();
        // Runs the click's queued main-thread work so the dialog exists before it is looked up.
        MeTab.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.browse_record_list);
        // More than 2 items means both viewer rows plus at least one further row.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 2);
        // Newest first: viewer 2, added last, comes first and shows its own label.
        assertEquals("viewer 2", name(list, 0));
        assertEquals("from a share", ((TextView) MeTab.row(list, 0).findViewById(R.id.browse_record_item_label)).getText().toString());
        assertEquals("viewer 1", name(list, 1));
    }

    @Test
    public void theListPagesOnAsItsEndShowsAndClearEmptiesIt() throws Exception {
        for (int uid = 1; uid <= 5; uid++) {
            view(uid, "from the feed");
        }
        TextView entry = entry();
        // The count covers all 5 viewers, even though the dialog's first page holds fewer.
        assertEquals("5 viewed", entry.getText().toString());
        entry.performClick();
        MeTab.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.browse_record_list);
        // The first page holds the entry's 3 latest viewers; the list's end showing loads the rest.
        MeTab.waitFor(() -> MeTab.row(list, 0) != null && list.getAdapter().getItemCount() == 6);
        // With 6 items, the five viewers fill positions 0 to 4 newest first, so viewer 1, the
        // oldest, is at 4.
        assertEquals("viewer 1", name(list, 4));

        // Clear runs on the main looper, so idle lets it finish.
        dialog.findViewById(R.id.browse_record_list_clear).performClick();
        MeTab.idle();
        // One row remains, and the status view is visible in place of the cleared viewers.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.browse_record_list_status).getVisibility());
    }
}

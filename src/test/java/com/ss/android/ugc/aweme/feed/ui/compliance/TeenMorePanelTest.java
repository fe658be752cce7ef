/*
 * Checks a video's detail page while teen mode is on, using a stub server that holds one known
 * author, uid 5. Setup turns teen mode on before any activity is built and teardown turns it off
 * again. The pager helper digs the pager fragment out of the detail screen, and each test opens
 * the detail page of a video published at feed position 0. One test follows the more button, then
 * the block entry, then the confirmation dialog, and expects both a block on the server and an
 * empty pager. The other shows that a video with no description drops the description row but
 * keeps the more button.
 */
package com.ss.android.ugc.aweme.feed.ui.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import server.ApiServer;

/** In teen mode a video's page has the teen description and more button; the more panel blocks the author. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class TeenMorePanelTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"5\",\"sec_uid\":\"s5\",\"nickname\":\"ann\"}").getAsJsonObject());
        // Teen mode has to be on before the detail activity is created; the page layout is chosen
        // from it.
        ComplianceManager.getTeenModeService().setTeenModeON(true);
    }

    @After
    public void stopServer() {
        // Turning it off here keeps teen mode from reaching later tests.
        ComplianceManager.getTeenModeService().setTeenModeON(false);
        MeTab.stopServer(server);
    }

    // The pager is the first child fragment of the DetailFragment in detail_container; List.get(0)
    // throws if no child fragment is attached yet.
    private static DetailPageFragment pager(DetailActivity detail) {
        DetailFragment frame = (DetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        return (DetailPageFragment) frame.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void teenMoreButtonBlocksTheAuthorAfterAConfirmationAndTakesTheVideoOut() throws Exception {
        // The author's uid 5 and sec_uid s5 match the user added in setup, so the server can
        // resolve the user that gets blocked.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7001\",\"desc\":\"harbour\",\"author\":{\"uid\":\"5\",\"sec_uid\":\"s5\",\"nickname\":\"ann\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        DetailActivity detail = MeTab.openDetail();
        DetailPageFragment pager = pager(detail);
        View page = pager.getAdapter().getCurrentHolder().getView();
        // In teen mode the normal description is hidden, and the text appears in the teen slot's
        // text view instead.
        assertEquals(View.GONE, page.findViewById(R.id.feed_desc).getVisibility());
        assertEquals("harbour", ((TextView) page.findViewById(R.id.feed_teen_desc_slot).findViewById(R.id.familiar_barrage_text)).getText().toString());

        page.findViewById(R.id.feed_teen_more_button).performClick();
        MeTab.idle();
        // The panel is looked up by the tag "FeedMoreTeenFragment", so it has to be shown under
        // exactly that tag.
        FeedMoreTeenFragment panel = (FeedMoreTeenFragment) detail.getSupportFragmentManager().findFragmentByTag("FeedMoreTeenFragment");
        panel.requireView().findViewById(R.id.feed_teen_block).performClick();
        MeTab.idle();
        // The block entry does not act at once; it opens a dialog, and only its positive button
        // goes ahead.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeTab.waitFor(() -> server.profile.isBlocked("5"));
        // The blocked author's video was the only page, so the count falls from 1 to 0.
        MeTab.waitFor(() -> pager.getAdapter().getCount() == 0);
    }

    @Test
    public void teenPageOfAVideoWithoutADescriptionShowsNoDescriptionRow() throws Exception {
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"7003\",\"desc\":\"\",\"author\":{\"uid\":\"5\",\"nickname\":\"ann\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        View page = pager(MeTab.openDetail()).getAdapter().getCurrentHolder().getView();
        // An empty description hides the whole teen description slot, while the more slot stays
        // visible on its own.
        assertEquals(View.GONE, page.findViewById(R.id.feed_teen_desc_slot).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.feed_teen_more_slot).getVisibility());
    }
}

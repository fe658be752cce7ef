package com.ss.android.ugc.aweme.im.sdk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.ApiServer;

/** Sending a video to a chat from the detail page's long-press panel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ShareToContactTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8101\",\"desc\":\"river\",\"author\":{\"uid\":\"5\"},"
                + "\"video\":{\"width\":9,\"height\":16,\"duration\":10000}}").getAsJsonObject());
        server.im.addChat("8", "Bob");
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** The detail page's long-press panel, once its chats show. */
    private static ViewGroup panelContacts() throws InterruptedException {
        DetailActivity detail = MeTab.openDetail();
        DetailFragment frame = (DetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.detail_container);
        DetailPageFragment page = (DetailPageFragment) frame.getChildFragmentManager().getFragments().get(0);
        ((VideoViewHolder) page.getAdapter().getCurrentHolder()).getView().performLongClick();
        MeTab.idle();
        ViewGroup contacts = ShadowDialog.getLatestDialog().findViewById(R.id.feed_option_share_contacts);
        MeTab.waitFor(() -> contacts.getChildCount() == 1);
        return contacts;
    }

    @Test
    public void aVideoSentToAChatFromThePanelLandsInTheChatWithTheMessage() throws Exception {
        TextView bob = (TextView) panelContacts().getChildAt(0);
        assertEquals("Bob", bob.getText().toString());
        bob.performClick();
        MeTab.idle();

        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Bob", ((TextView) ask.findViewById(R.id.im_share_dialog_contacts)).getText().toString());
        ((EditText) ask.findViewById(R.id.im_share_dialog_input)).setText("look at this");
        ask.findViewById(R.id.im_share_dialog_send).performClick();

        MeTab.waitFor(() -> server.im.texts("8").size() == 2);
        assertTrue(server.im.texts("8").get(0).contains("\"item_id\":\"8101\""));
        assertEquals("look at this", server.im.texts("8").get(1));
    }

    @Test
    public void aCancelledShareSendsNothing() throws Exception {
        panelContacts().getChildAt(0).performClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.im_share_dialog_cancel).performClick();
        MeTab.idle();
        Thread.sleep(200);
        MeTab.idle();
        assertEquals(List.of(), server.im.texts("8"));
    }
}

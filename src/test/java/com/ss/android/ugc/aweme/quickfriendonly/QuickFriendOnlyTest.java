/*
 * Robolectric tests of the quick friends-only switch on a video's detail page, with the experiment
 * flag set to true before each test and cleared after it. publish builds a video JsonObject whose
 * status.self_see is given and hands it to the server. The tests treat that object as live: they
 * wait for a private_status the server writes into it, and one test renames its id first. The
 * switch is looked up as R.id.layout_content and is tapped, then its confirm dialog is accepted.
 */
package com.ss.android.ugc.aweme.quickfriendonly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import com.bytedance.ies.abmock.ABTestManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The quick "friends only" switch on a private video's detail page, while its experiment is on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class QuickFriendOnlyTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Set before any detail page opens, so the page reads the experiment as on.
        ABTestManager.getInstance().setValue("private_video_quick_transfer_to_friends_in_detail_page", true);
    }

    @After
    public void stopServer() {
        // Setting it back to null keeps the flag from reaching tests in other classes.
        ABTestManager.getInstance().setValue("private_video_quick_transfer_to_friends_in_detail_page", null);
        MeTab.stopServer(server);
    }

    private JsonObject publish(boolean selfSee) {
        // self_see true makes a private video, false a public one; id 9301 is the video the detail
        // page opens.
        JsonObject video = JsonParser.parseString("{\"aweme_id\":\"9301\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\",\"nickname\":\"Me\"},"
                + "\"status\":{\"self_see\":" + selfSee + "},\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject();
        server.publish(0, video);
        return video;
    }

    @Test
    public void privateVideoIsShownToFriendsAfterTheConfirm() throws Exception {
        JsonObject video = publish(true);
        DetailActivity detail = MeTab.openDetail();
        View quickSwitch = detail.findViewById(R.id.layout_content);
        assertEquals(View.VISIBLE, quickSwitch.getVisibility());

        quickSwitch.performClick();
        // Idling lets the confirm dialog show before ShadowDialog.getLatestDialog picks it up.
        MeTab.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The server records the change in this same object; a private_status of 2 is the state
        // the confirm should lead to.
        MeTab.waitFor(() -> video.getAsJsonObject("status").has("private_status")
                && video.getAsJsonObject("status").get("private_status").getAsInt() == 2);
        // The detail fragment's first child fragment is the page that holds the current video
        // model.
        DetailPageFragment page = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        // The page's own model must drop self-see too, not only the server's record.
        MeTab.waitFor(() -> !page.getCurrentAweme().isSelfSee());
        // A fresh activity from the same intent loads the video again; now that it is no longer
        // private, no switch is in its views.
        DetailActivity again = Robolectric.buildActivity(DetailActivity.class, detail.getIntent()).setup().get();
        MeTab.idle();
        assertNull(again.findViewById(R.id.layout_content));
    }

    @Test
    public void refusedChangeShowsTheSwitchAgain() throws Exception {
        JsonObject video = publish(true);
        DetailActivity detail = MeTab.openDetail();
        View quickSwitch = detail.findViewById(R.id.layout_content);
        video.addProperty("aweme_id", "9302"); // the stand-in no longer knows the page's video, so it refuses the change

        quickSwitch.performClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The refusal surfaces as the general API error toast.
        MeTab.waitFor(() -> ShadowToast.showedToast(detail.getString(R.string.aweme_api_error_tip)));
        assertFalse(ShadowToast.showedToast(detail.getString(R.string.quick_friend_only_done)));
        assertEquals(View.VISIBLE, quickSwitch.getVisibility());
        // A delta of 0 requires the switch to be fully opaque again after the failed attempt.
        assertEquals(1f, quickSwitch.getAlpha(), 0f);
    }

    @Test
    public void publicVideoHasNoSwitch() throws Exception {
        publish(false);
        DetailActivity detail = MeTab.openDetail();
        // A public video gets no switch at all, so the lookup is null, not a hidden view.
        assertNull(detail.findViewById(R.id.layout_content));
    }
}

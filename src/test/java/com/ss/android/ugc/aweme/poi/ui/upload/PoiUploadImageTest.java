/*
 * Follows the upload of a place's head image from the Me tab entry: ChooseImageActivity asks the
 * system picker for content, passes the picked URI to PoiUploadImagePreviewActivity, and the
 * preview's confirm button uploads it to the local ApiServer. startServer turns on the upload tip
 * flag kept by MusicService, so the first test sees the tip dialog and the second turns it off
 * before opening. The tests check the tip's don't-show-again button, the success toast and the
 * stored image, and that a failed upload leaves the preview open with nothing stored.
 */
package com.ss.android.ugc.aweme.poi.ui.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.component.music.MusicService;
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
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** A place's head image: the Me tab's entry -> the picture picker -> the preview -> the upload. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class PoiUploadImageTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Turned on before every test, because the first test turns it off through the tip dialog.
        MusicService.createIMusicServicebyMonsterPlugin(false).setShowUploadImgTipDialog(true);
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** The entry opens the chooser, which asks the picker for a picture and hands the picked one to the preview. */
    private PoiUploadImagePreviewActivity pickAndPreview(String uri) {
        MainActivity main = MeTab.clickEntry(R.id.main_me_poi_upload);
        // The entry click only records the chooser intent; each screen after it is built by hand
        // from the recorded intent.
        Intent chooserIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseImageActivity.class.getName(), chooserIntent.getComponent().getClassName());
        ChooseImageActivity chooser = Robolectric.buildActivity(ChooseImageActivity.class, chooserIntent).setup().get();
        Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns the picker's result with the URI as data; the chooser then finishes and starts
        // the preview.
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        assertTrue(chooser.isFinishing());
        Intent previewIntent = shadowOf(chooser).getNextStartedActivity();
        return Robolectric.buildActivity(PoiUploadImagePreviewActivity.class, previewIntent).setup().get();
    }

    @Test
    public void pickedPictureIsUploadedAsThePlacesHeadImage() throws Exception {
        PoiUploadImagePreviewActivity preview = pickAndPreview("file:///sdcard/DCIM/place.png");
        // the tip shows first; "don't show again" closes it and turns it off
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof PoiUploadTipDialog && tip.isShowing());
        // The unrecover button both closes the tip and clears the flag read on the line after the
        // next one.
        tip.findViewById(R.id.unrecover).performClick();
        assertFalse(tip.isShowing());
        assertFalse(MusicService.createIMusicServicebyMonsterPlugin(false).getShowUploadImgTipDialog());

        preview.findViewById(R.id.poi_upload_confirm).performClick();
        // The preview finishes once the upload succeeds.
        MeTab.waitFor(preview::isFinishing);
        // The server keeps the uploaded URI under an empty place id.
        assertEquals("file:///sdcard/DCIM/place.png", server.poi.headImage(""));
        assertEquals(preview.getString(R.string.poi_upload_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedUploadKeepsThePreviewOpen() throws Exception {
        MusicService.createIMusicServicebyMonsterPlugin(false).setShowUploadImgTipDialog(false);
        // With an empty URI the upload fails, shows the failure toast, and stores nothing.
        PoiUploadImagePreviewActivity preview = pickAndPreview("");
        // With the flag off no tip is shown; Robolectric resets dialog shadows between tests, so
        // no dialog from the other test remains.
        assertNull(ShadowDialog.getLatestDialog());
        preview.findViewById(R.id.poi_upload_confirm).performClick();
        MeTab.waitFor(() -> preview.getString(R.string.poi_upload_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preview.isFinishing());
        assertNull(server.poi.headImage(""));
    }
}

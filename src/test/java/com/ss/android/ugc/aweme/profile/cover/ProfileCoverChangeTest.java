/*
 * Runs the change-cover flow from a video cover's preview: the preview's blc button opens a sheet
 * whose album action asks for storage permission, starts a pick, and on a picked file finishes and
 * starts ProfileCoverCropActivity with the file's path. Before each test the local ApiServer gets
 * user 73 and one video cover, v5, the cover video experiment is set to 1, and user 73 becomes the
 * current user; stopServer undoes all three. pickFromAlbum returns the crop page. Two tests take
 * it on to upload or cancel, and two check that a cancelled camera shot first, or a recreated
 * preview, still reaches the crop.
 */
package com.ss.android.ugc.aweme.profile.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABTestManager;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.account.view.LoadingDialog;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.ProfileCoverLibActivity;
import com.ss.android.ugc.aweme.profile.ui.ProfileCoverLibTest;
import com.ss.android.ugc.aweme.views.RtlViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.ApiServer;

/** A cover's preview from the library: change the cover to a picture from the album, crop it, upload it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ProfileCoverChangeTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"73\",\"nickname\":\"Gil\"}").getAsJsonObject());
        server.profile.addVideoCover(JsonParser.parseString("{\"video_id\":\"v5\",\"offset\":0,"
                + "\"video\":{\"origin_cover\":{\"uri\":\"v5c\",\"url_list\":[\"http://localhost/v5.jpg\"]}}}").getAsJsonObject());
        // Reset to null in stopServer so the value does not reach other tests.
        ABTestManager.getInstance().setValue("aweme_user_cover_video", 1);
        User me = new User();
        me.setUid("73");
        // The current user matches server user 73, whose stored record the upload test reads back.
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        ABTestManager.getInstance().setValue("aweme_user_cover_video", null);
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /**
     * Me tab -> Change cover -> Videos -> a cover's picture -> its video preview, then a picture picked from the album
     * (after the camera, allowed, was closed without a shot, if cameraCancelledFirst; with the preview rebuilt while
     * the album is open, if rebuiltInAlbum).
     */
    private static Activity pickFromAlbum(boolean cameraCancelledFirst, boolean rebuiltInAlbum) throws Exception {
        ProfileCoverLibActivity library = ProfileCoverLibTest.openLibrary();
        RtlViewPager pager = library.findViewById(R.id.viewpager);
        // Item 1 is the Videos page, which lists the v5 cover.
        pager.setCurrentItem(1);
        MeTab.idle();
        ProfileCoverLibTabFragment page = (ProfileCoverLibTabFragment) library.getSupportFragmentManager()
                .findFragmentById(R.id.profile_cover_lib_tab_host);
        // The tab host's second fragment holds the cover list; it loads from the server, so the
        // next line waits for a row.
        RecyclerView list = page.getFragments().get(1).requireView().findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The ans view of the first row opens the video preview, built by hand through a
        // controller that is kept for the later recreate.
        MeTab.row(list, 0).findViewById(R.id.ans).performClick();
        ActivityController<ProfileCoverPreviewActivity> controller = Robolectric.buildActivity(ProfileCoverPreviewActivity.class,
                shadowOf(library).getNextStartedActivity()).setup();
        Activity preview = controller.get();
        MeTab.idle();
        assertNotNull(preview.findViewById(R.id.iv_cover));
        if (cameraCancelledFirst) {
            // Both permissions are granted up front, so the camera action starts the capture
            // intent with no permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            preview.findViewById(R.id.blc).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.profile_cover_action_camera).performClick();
            MeTab.idle();
            ShadowActivity.IntentForResult shot = shadowOf(preview).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
            // A cancelled shot carrying no data; the album pick that follows must still work.
            shadowOf(preview).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
            MeTab.idle();
        }

        preview.findViewById(R.id.blc).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.profile_cover_action_album).performClick();
        MeTab.idle();
        // The album waits for the user's answer to the storage permission.
        ShadowActivity.PermissionsRequest ask = shadowOf(preview).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The callback is called directly with a granted result, because Robolectric does not
        // answer permission requests on its own.
        preview.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        MeTab.idle();
        ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        // The pick starts only after the grant.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        if (rebuiltInAlbum) {
            // The recreated instance replaces the preview while the pick is outstanding; the
            // result below reaches the new instance with the old request code.
            preview = controller.recreate().get();
            MeTab.idle();
        }

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        // A real 40 by 20 PNG in the app cache, so the crop page has a decodable picture.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(preview).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        MeTab.idle();
        // The preview finishes as it hands the file to the crop page.
        assertTrue(preview.isFinishing());
        Intent crop = shadowOf(preview).getNextStartedActivity();
        assertEquals(ProfileCoverCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picture.getAbsolutePath(), crop.getStringExtra("key_local_path"));
        Activity cropPage = Robolectric.buildActivity(ProfileCoverCropActivity.class, crop).setup().get();
        MeTab.idle();
        return cropPage;
    }

    @Test
    public void aPictureFromTheAlbumIsCroppedUploadedAndBecomesTheCover() throws Exception {
        Activity cropPage = pickFromAlbum(false, false);
        // The test waits until dtv_right is gone before pressing dtv_middle.
        MeTab.waitFor(() -> cropPage.findViewById(R.id.dtv_right).getVisibility() == View.GONE);

        cropPage.findViewById(R.id.dtv_middle).performClick();
        // Once the cropped picture is uploaded and set, the server stores cover_url on user 73;
        // the uri of its first entry keys the stored bytes.
        MeTab.waitFor(() -> server.profile.storedUser("73").has("cover_url"));
        String uri = server.profile.storedUser("73").getAsJsonArray("cover_url").get(0).getAsJsonObject().get("uri").getAsString();
        assertTrue(server.profile.uploadedPicture(uri).length > 0);
        MeTab.waitFor(cropPage::isFinishing);
        // A LoadingDialog was the last dialog shown during the upload.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // The current user now carries the same cover uri as the server record.
        assertEquals(uri, AccountProxyService.getUserService().getCurUser().getCoverUrls().get(0).getUri());
    }

    @Test
    public void cancellingTheCropLeavesTheCoverAsItWas() throws Exception {
        Activity cropPage = pickFromAlbum(false, false);
        // dtv_left closes the crop page without uploading, so user 73 never gets a cover_url.
        cropPage.findViewById(R.id.dtv_left).performClick();
        MeTab.waitFor(cropPage::isFinishing);
        assertFalse(server.profile.storedUser("73").has("cover_url"));
    }

    @Test
    public void theAlbumPicturePickedAfterACancelledShotIsCropped() throws Exception {
        // Passes when pickFromAlbum's own assertions hold all the way to the crop page.
        pickFromAlbum(true, false);
    }

    @Test
    public void theAlbumPicturePickedWhileThePreviewWasRebuiltIsCropped() throws Exception {
        // Passes when the result delivered to the recreated preview still opens the crop page with
        // the picture's path.
        pickFromAlbum(false, true);
    }
}

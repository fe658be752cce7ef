/*
 * Robolectric tests follow a video cover from its preview through an album pick to the crop page
 * and on to upload, against a local ApiServer holding user 73 and the 3000 ms, 720 by 1280 video
 * cover v5. setUp also writes a 12-byte file surf.mp4 to the cache dir, and that file is what the
 * album pick returns. pickVideo walks the UI and builds the crop activity from the intent the
 * preview starts. Each test then presses dtv_middle and checks the server's stored user and
 * uploaded bytes. tearDown stops the shared VideoPlayerManager before clearing the experiment and
 * the current user.
 */
package com.ss.android.ugc.aweme.profile.cover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bytedance.ies.abmock.ABTestManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.account.view.LoadingDialog;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.video.VideoPlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import server.ApiServer;

/** A video from the album, picked in a video cover's preview, is cut, uploaded and becomes the cover. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ProfileVideoCoverCropTest {
    private ApiServer server;
    // Rewritten in every setUp; the failure test deletes it after the crop page has opened.
    private File video;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"73\",\"nickname\":\"Gil\"}").getAsJsonObject());
        server.profile.addVideoCover(JsonParser.parseString("{\"video_id\":\"v5\",\"offset\":0,"
                + "\"video\":{\"duration\":3000,\"width\":720,\"height\":1280,"
                + "\"play_addr\":{\"uri\":\"v5p\",\"url_list\":[\"http://localhost/v5.mp4\"]},"
                + "\"origin_cover\":{\"uri\":\"v5c\",\"url_list\":[\"http://localhost/v5.jpg\"]}}}").getAsJsonObject());
        ABTestManager.getInstance().setValue("aweme_user_cover_video", 1);
        User me = new User();
        me.setUid("73");
        AccountProxyService.getUserService().setCurUser(me);
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "surf.mp4");
        // The first test asserts the upload equals these bytes exactly, so any change here must
        // match there.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
    }

    @After
    public void stopServer() {
        // The player comes from getInstance and the preview starts it, so it is stopped here to
        // keep its state from reaching the next test.
        VideoPlayerManager.getInstance().stop();
        ABTestManager.getInstance().setValue("aweme_user_cover_video", null);
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** The video cover's preview -> Change cover -> Choose from album -> a video -> its crop page. */
    private Activity pickVideo() throws Exception {
        Activity preview = ProfileVideoCoverPreviewTest.openPreview().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        preview.findViewById(R.id.blc).performClick();
        // The latest dialog is the sheet opened by blc, and its album action starts the pick for a
        // result.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.profile_cover_action_album).performClick();
        MeTab.idle();
        ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        // The album offers videos, not pictures.
        assertEquals("video/*", pick.intent.getType());
        // The result hands the preview the file's uri as the picked item, and after idling the
        // preview has started the crop page.
        shadowOf(preview).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        MeTab.idle();
        Intent crop = shadowOf(preview).getNextStartedActivity();
        assertEquals(ProfileCoverCropActivity.class.getName(), crop.getComponent().getClassName());
        // 0 is the default, so a crop intent missing key_cover_type fails this check instead of
        // passing.
        assertEquals(1, crop.getIntExtra("key_cover_type", 0));
        Activity cropPage = Robolectric.buildActivity(ProfileCoverCropActivity.class, crop).setup().get();
        MeTab.idle();
        return cropPage;
    }

    @Test
    public void aVideoFromTheAlbumIsCutUploadedAndBecomesTheCover() throws Exception {
        Activity cropPage = pickVideo();
        // dtv_middle is pressed only after dtv_right shows, so the click does not arrive before
        // the page has loaded.
        MeTab.waitFor(() -> cropPage.findViewById(R.id.dtv_right).getVisibility() == View.VISIBLE);

        cropPage.findViewById(R.id.dtv_middle).performClick();
        MeTab.waitFor(() -> server.profile.storedUser("73").has("video_cover"));
        JsonObject cover = server.profile.storedUser("73").getAsJsonObject("video_cover");
        String uri = cover.get("video_id").getAsString();
        // The video_id the server stored is also the key of the uploaded data, and that data must
        // equal the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(video.toPath()), server.profile.uploadedPicture(uri));
        MeTab.waitFor(cropPage::isFinishing);
        // After the crop page finishes, the client's current user holds the same id the server
        // stored.
        assertEquals(uri, AccountProxyService.getUserService().getCurUser().getVideoCover().getVideoId());
        Intent preview = shadowOf(cropPage).getNextStartedActivity();
        assertEquals(ProfileCoverPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview started after the upload carries key_cover_type 2, unlike the crop intent's
        // 1.
        assertEquals(2, preview.getIntExtra("key_cover_type", 0));
    }

    @Test
    public void aVideoThatCannotBeCutIsNotUploaded() throws Exception {
        Activity cropPage = pickVideo();
        // Deleting the file after the page is built makes the cut fail once dtv_middle is pressed.
        video.delete();
        ProfileCoverCropFragment page = (ProfileCoverCropFragment) ((androidx.fragment.app.FragmentActivity) cropPage)
                .getSupportFragmentManager().findFragmentById(R.id.profile_cover_crop_container);
        cropPage.findViewById(R.id.dtv_middle).performClick();
        MeTab.waitFor(() -> page.getViewModel().getState().getCurrentState() == 4);
        // The loading dialog shown for the cut is gone with its failure.
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        // After the failure the page stays open and the server has no video_cover for user 73.
        assertFalse(cropPage.isFinishing());
        assertFalse(server.profile.storedUser("73").has("video_cover"));
    }
}

/*
 * Drives the cover crop page opened from the Me tab under Robolectric, against a local ApiServer.
 * Each test starts the page from the entry click and answers its album pick request with a PNG or
 * JPEG written to the cache directory. It then checks the uploaded picture, the stored and local
 * cover, the decoded bitmap's orientation, or the image's position under touch. Setup registers
 * user 74 on the server and as the local current user. pickedSquare holds the shared opening
 * steps, and fingers builds the multi-finger events for the pinch test.
 */
package com.ss.android.ugc.aweme.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.widget.PinchImageView;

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

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import server.ApiServer;

/** The Me tab's "Crop a cover picture": the older crop page; saving makes the picture from the album the cover. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class CoverCropPageTest {
    // A new server is started for each test in startServer and stopped in stopServer; tests read
    // stored users and uploaded bytes back from it.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The user is put both on the server and locally, with only its uid locally, so a saved
        // cover reaches the server record and the local user for the same user, 74.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"74\",\"nickname\":\"Hal\"}").getAsJsonObject());
        User me = new User();
        me.setUid("74");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        // Clears the local user before stopping the server, so the next test does not start signed
        // in as 74.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    @Test
    public void aPictureFromTheAlbumIsCroppedUploadedAndBecomesTheCover() throws Exception {
        MeTab.clickEntry(R.id.main_me_cover_crop);
        // The entry click starts the page on the application; its intent is taken from the shadow
        // and built into a real activity, whose first act is to ask the album for a picture.
        ProfileCoverCropActivity page = Robolectric.buildActivity(ProfileCoverCropActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MeTab.idle();
        // The page's next request for a result must be the album pick; answering it with RESULT_OK
        // and the file's Uri is how the test chooses a picture.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.png");
        // A square 60 by 60 picture, so the shape of the crop shows in the uploaded size.
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        MeTab.idle();

        page.findViewById(R.id.profile_cover_crop_save).performClick();
        // Save uploads and stores the cover; the test waits until the page finishes before reading
        // the server.
        MeTab.waitFor(page::isFinishing);
        // The stored user's first cover_url entry names the upload, and its uri fetches the
        // uploaded bytes back.
        String uri = server.profile.storedUser("74").getAsJsonArray("cover_url").get(0).getAsJsonObject().get("uri").getAsString();
        BufferedImage cover = ImageIO.read(new ByteArrayInputStream(server.profile.uploadedPicture(uri)));
        // A 60 by 60 picture comes back 60 by 40: the crop keeps the whole width and cuts the
        // height to two thirds.
        assertEquals(60, cover.getWidth());
        assertEquals(40, cover.getHeight());
        // The same uri must also reach the local current user, not only the server.
        assertEquals(uri, AccountProxyService.getUserService().getCurUser().getCoverUrls().get(0).getUri());
    }

    @Test
    public void aSidewaysCameraPhotoIsShownUpright() throws Exception {
        MeTab.clickEntry(R.id.main_me_cover_crop);
        ProfileCoverCropActivity page = Robolectric.buildActivity(ProfileCoverCropActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MeTab.idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.jpg");
        // A JPEG 40 wide and 20 high, then tagged with EXIF orientation rotate 90, as a camera
        // held sideways records it.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        ExifInterface exif = new ExifInterface(picture.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        MeTab.idle();
        // The decoded source bitmap has its sides swapped to 20 by 40, so the page applied the
        // EXIF rotation while loading.
        assertEquals(20, page.mSourceBitmap.getWidth());
        assertEquals(40, page.mSourceBitmap.getHeight());
    }

    @Test
    public void liftingOneFingerAfterAPinchLeavesThePictureWhereItWas() throws Exception {
        ProfileCoverCropActivity page = pickedSquare().get();
        PinchImageView image = page.findViewById(R.id.profile_cover_crop_image);
        // Every touch uses the same height at the view's middle, so only x changes.
        float y = image.getHeight() / 2f;
        image.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 0, 100, y));
        // Shift binds before |, so this is POINTER_DOWN with pointer index 1 in the index bits:
        // finger 1 joins at x 140 while finger 0 stays at 100.
        image.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 100, y, 140, y));
        // Finger 1 moves from 150 to 300 in steps of 10, sixteen moves, spreading the fingers as a
        // pinch.
        for (int x = 150; x <= 300; x += 10) image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 0, 100, y, x, y));
        // POINTER_UP with index bits 0 lifts pointer index 0, finger 0 at x 100, leaving finger 1
        // at 300.
        image.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, 0, 100, y, 300, y));
        // The image's left edge once the pinch ends, before the remaining finger moves.
        float left = image.getImageBound(null).left;
        // The next event holds only finger 1, moved 1 pixel, from 300 to 301.
        image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 1, 301, y));
        // The 1.01 tolerance lets the edge follow that 1 pixel drag but fails on any larger jump
        // of the picture.
        assertEquals(left, image.getImageBound(null).left, 1.01f);
    }

    /** A picture picked, then the screen turned: the picture is still there and Save makes it the cover. */
    @Test
    public void aPickedPictureIsSavedAfterTheScreenTurns() throws Exception {
        // recreate() destroys and rebuilds the page after the pick, as a screen turn does, and the
        // picked picture must survive it.
        ProfileCoverCropActivity page = pickedSquare().recreate().get();
        MeTab.idle();

        page.findViewById(R.id.profile_cover_crop_save).performClick();
        MeTab.waitFor(page::isFinishing);
        String uri = server.profile.storedUser("74").getAsJsonArray("cover_url").get(0).getAsJsonObject().get("uri").getAsString();
        // Only checks that some bytes were uploaded under the stored uri.
        assertTrue(server.profile.uploadedPicture(uri).length > 0);
    }

    /** The crop page opened from the Me tab with a 600x600 picture picked from the album. */
    private static ActivityController<ProfileCoverCropActivity> pickedSquare() throws Exception {
        MeTab.clickEntry(R.id.main_me_cover_crop);
        ActivityController<ProfileCoverCropActivity> controller = Robolectric.buildActivity(ProfileCoverCropActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ProfileCoverCropActivity page = controller.get();
        MeTab.idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.png");
        ImageIO.write(new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        MeTab.idle();
        // Returns the controller rather than the activity, so a caller can recreate the page.
        return controller;
    }

    /** A touch of fingers numbered from [firstId], at the x, y pairs given. */
    private static MotionEvent fingers(int action, int firstId, float... xy) {
        // Two floats per finger; an odd trailing value is dropped by the integer division.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < props.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids count up from firstId, so an event can hold only later fingers, as the pinch
            // test's last move does with finger 1 alone.
            props[i].id = firstId + i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down time and event time are both now; the remaining obtain arguments set meta and
        // button state 0, x and y precision 1, and device id, edge flags, source and flags 0.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, props.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}

package com.ss.android.ugc.aweme.friends.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.face2face.Face2FaceActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The find-friends more sheet, from the Me tab's entry: invite, scan, face to face. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FriendsMoreTest {
    @After
    public void resetSetting() {
        SharePrefCache.inst().getEnableFace2Face().setCache(false);
    }

    private static Dialog openSheet() {
        MeTab.clickEntry(R.id.main_me_friends_more);
        return ShadowDialog.getLatestDialog();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** "Invite friends" closes the sheet and offers the invitation to the apps that share text. */
    @Test
    public void inviteSharesTheInvitation() {
        Dialog sheet = openSheet();
        sheet.findViewById(R.id.friends_more_invite).performClick();
        MeTab.idle();
        assertFalse(sheet.isShowing());
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.friends_invite_text), shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** "Scan QR code" hands the scan to a QR scanner. */
    @Test
    public void scanOpensAScanner() {
        openSheet().findViewById(R.id.friends_more_scan).performClick();
        Intent scan = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
    }

    /** Face to face is offered only while the setting is on; then it opens the face-to-face page. */
    @Test
    public void faceToFaceFollowsTheSetting() {
        assertEquals(View.GONE, openSheet().findViewById(R.id.friends_more_face2face).getVisibility());
        SharePrefCache.inst().getEnableFace2Face().setCache(true);
        View option = openSheet().findViewById(R.id.friends_more_face2face);
        assertEquals(View.VISIBLE, option.getVisibility());
        option.performClick();
        assertEquals(Face2FaceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

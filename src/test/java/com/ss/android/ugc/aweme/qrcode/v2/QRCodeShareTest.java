/*
 * Robolectric tests that follow the Me tab's QR code entry from MainActivity into QRCodeActivityV2
 * and tap its share button there. A fresh ApiServer is started before each test, and the signed-in
 * user is cleared before that server is stopped. The signed-in test decodes the bitmap the page
 * shows with ZXing and reads the share text from the chooser the tap started. The signed-out test
 * expects the same tap to start nothing.
 */
package com.ss.android.ugc.aweme.qrcode.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** My QR code page, from the Me tab's entry: the code of the signed-in user's profile link; its share button shares the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class QRCodeShareTest {
    // Made anew for each test by MeTab.startServer, and handed back to MeTab.stopServer in the
    // teardown.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        // Clearing the user keeps one test's signed-in account out of the next, which the
        // signed-out test depends on.
        AccountProxyService.userService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** MainActivity -> Me tab -> the QR code entry -> the page it starts -> a tap on share. */
    private static QRCodeActivityV2 openAndShare() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_qr_code);
        // Robolectric does not launch the page itself, so the intent MainActivity started is taken
        // from its shadow and built here; setup runs create, start and resume.
        QRCodeActivityV2 page = Robolectric.buildActivity(QRCodeActivityV2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The share tap happens inside the helper, so each test checks what that tap started as
        // the page's next started activity.
        page.findViewById(R.id.qr_code_share).performClick();
        return page;
    }

    @Test
    public void pageShowsTheProfileLinksCodeAndShareSendsTheLink() throws Exception {
        // Only uid and nickname are filled; the expected link and share text below are built from
        // "42" and "Ann".
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"42\",\"nickname\":\"Ann\"}", User.class));
        QRCodeActivityV2 page = openAndShare();
        Bitmap code = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap();
        // Holds one ARGB int per pixel, width times height of them.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the bitmap row by row with a stride equal to its width, so the array matches what
        // RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing turns the pixels into luminance, binarizes them and decodes them; decode throws
        // when it finds no code, which fails the test.
        assertEquals("aweme://user/profile/42", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and that intent holds the
        // shared text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ann on the app: aweme://user/profile/42", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void signedOutShareDoesNothing() {
        // With no signed-in user, the share tap leaves the page with no started activity, so this
        // is null.
        assertNull(shadowOf(openAndShare()).getNextStartedActivity());
    }
}

/*
 * Checks how VerifyResultConsumer reacts to each real-name verify status: every test builds a
 * fresh MainActivity, sends one or more parsed responses through check, then reads the action
 * counter, the next activity that was started and the latest toast. The action handed to the
 * consumer is a lambda that increments runs, so the counter shows how often the consumer ran it.
 */
package com.ss.android.ugc.aweme.commerce.sdk.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.commerce.sdk.auth.AuthFailRetryActivity;
import com.ss.android.ugc.aweme.commerce.sdk.verify.model.VerifyResponse;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The real-name check before an action: only a verified account (status 2) gets the action run. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class VerifyResultConsumerTest {
    private MainActivity main;
    // JUnit makes a new instance of the class for each test method, so this counter starts at zero
    // in every test.
    private int runs;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void check(int status) {
        // Gson builds the response from a body whose status_code is 0 and whose data holds only
        // realname_verify_status, so the status is the only input that changes between calls.
        VerifyResponse response = new Gson().fromJson("{\"status_code\":0,\"data\":{\"realname_verify_status\":" + status + "}}",
                VerifyResponse.class);
        // Each call gets a new consumer wired to the shared counter and the activity, which the
        // consumer uses to start screens and show toasts.
        new VerifyResultConsumer<Object>(() -> runs++, main).accept(response);
    }

    @Test
    public void verifiedAccountRunsTheAction() {
        check(2);
        assertEquals(1, runs);
        // A null intent means the verified path opened no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Status 3 opens the retry screen instead of the action; its retry leaves it. */
    @Test
    public void failedCheckOpensRetryScreen() {
        check(3);
        assertEquals(0, runs);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The retry screen is then built from the intent the consumer started, so any extras the
        // consumer put on that intent reach it.
        assertEquals(AuthFailRetryActivity.class.getName(), started.getComponent().getClassName());
        AuthFailRetryActivity retry = Robolectric.buildActivity(AuthFailRetryActivity.class, started).setup().get();
        retry.findViewById(R.id.auth_fail_retry).performClick();
        assertTrue(retry.isFinishing());
    }

    @Test
    public void unverifiedOrPendingAccountGetsNoAction() {
        check(0);
        // Both statuses are sent, but only the latest toast is read, which is the one left by
        // status 1; the counter shows that neither status ran the action.
        check(1);
        assertEquals(0, runs);
        assertEquals(main.getString(R.string.realname_verifying), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

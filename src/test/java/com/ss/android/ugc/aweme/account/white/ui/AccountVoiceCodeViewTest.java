/*
 * Builds the sms-code screen's voice-code view and counts the clickable spans in its hint text. In
 * the default experiment group the only link is the send link, and clicking it runs the first
 * callback. With sms_self_solve_type set to 2 a second link appears, and the text mentions the
 * help center.
 */
package com.ss.android.ugc.aweme.account.white.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bytedance.ies.abmock.ABTestManager;
import com.ss.android.ugc.aweme.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sms-code screen's voice-code line: the help-center link only in the experiment's FAQ groups; the send link runs the callback. */
@RunWith(RobolectricTestRunner.class)
public class AccountVoiceCodeViewTest {
    /**
     * Clears the experiment value so other tests see its default.
     */
    @After
    public void clear() {
        ABTestManager.getInstance().setValue("sms_self_solve_type", null);
    }

    private static ClickableSpan[] links(AccountVoiceCodeView view) {
        // The hint text is a Spanned, and its clickable spans are the links counted below.
        Spanned text = (Spanned) ((TextView) view.findViewById(R.id.tv_hint_text)).getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void theHelpCenterLinkShowsOnlyInTheFaqGroupsAndTheSendLinkAsksForTheVoiceCode() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AccountVoiceCodeView plain = new AccountVoiceCodeView(activity);
        // In the default group the hint holds a single link, the send link.
        assertEquals(1, links(plain).length);
        int[] sent = {0};
        // The second callback is null; only the first one is exercised here.
        plain.setCallbacks(() -> { sent[0]++; return kotlin.Unit.INSTANCE; }, null);
        // Clicking the only link runs the send callback exactly once.
        links(plain)[0].onClick(plain);
        assertEquals(1, sent[0]);

        // Group 2 is one of the FAQ groups. The view is built after the value is set, so its hint
        // has two links.
        ABTestManager.getInstance().setValue("sms_self_solve_type", 2);
        AccountVoiceCodeView withFaq = new AccountVoiceCodeView(activity);
        assertEquals(2, links(withFaq).length);
        assertTrue(((TextView) withFaq.findViewById(R.id.tv_hint_text)).getText().toString().contains("Help center"));
    }
}

package com.ss.android.ugc.aweme.compliance.protection.teenmode.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The teen mode's appeal page: the appeal is logged under teen_mode, the close control finishes the page. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeAppealActivityTest {
    @Test
    public void appealIsLoggedAndCloseFinishes() {
        TeenagerModeAppealActivity activity = Robolectric.buildActivity(TeenagerModeAppealActivity.class).setup().get();

        activity.findViewById(R.id.teen_mode_appeal_button).performClick();
        assertTrue(ShadowLog.getLogsForTag("TimeLock").stream().anyMatch(l -> l.msg.equals("[teen_mode] appeal")));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.teen_mode_appeal_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

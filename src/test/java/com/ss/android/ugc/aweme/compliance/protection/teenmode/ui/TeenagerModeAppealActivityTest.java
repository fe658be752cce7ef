/*
 * Opens the teen-mode appeal page the way the Me tab's entry does. MeTab.clickEntry returns the
 * MainActivity whose next started intent is built into TeenagerModeAppealActivity, and the page's
 * two controls are clicked in turn. A local ApiServer runs for each test and is stopped after it.
 */
package com.ss.android.ugc.aweme.compliance.protection.teenmode.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import server.ApiServer;

/** The teen mode's appeal page, from the Me tab's entry: the appeal is logged under teen_mode, the close control finishes the page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class TeenagerModeAppealActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void appealIsLoggedAndCloseFinishes() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_teen_mode_appeal);
        // The page is built from the intent the entry started, so whatever extras the entry set
        // are present, as they would be on a real launch.
        TeenagerModeAppealActivity activity = Robolectric.buildActivity(TeenagerModeAppealActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.teen_mode_appeal_button).performClick();
        // Robolectric's ShadowLog keeps Log calls in memory, so the appeal click is found by its
        // tag and exact message text.
        assertTrue(ShadowLog.getLogsForTag("TimeLock").stream().anyMatch(l -> l.msg.equals("[teen_mode] appeal")));
        // The appeal click logs but leaves the page open; only the close control finishes it.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.teen_mode_appeal_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

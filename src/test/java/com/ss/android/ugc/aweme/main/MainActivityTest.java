/*
 * Drives MainActivity under Robolectric with the real tab-host shadows. It covers the tabs shown
 * at launch, tab switching, and keeping the current tab across a recreate. It also covers clearing
 * stale shortcuts, the notice toast, and the push-login flow that runs before an intent's next
 * step. The static launch helpers are shared with other tests in the package: they build and fully
 * set up the activity, then drain the main looper. The push tests read the shadow's queue of
 * started activities. Each getNext… call removes the entry it returns.
 */
package com.ss.android.ugc.aweme.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.PushLoginActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class MainActivityTest {
    // The default entry: a plain intent to MainActivity with no extras.
    static MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The following idle
        // runs work posted to the main looper during those steps.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Reads the text of the main tab title view.
    static String shownTitle(MainActivity activity) {
        return ((TextView) activity.findViewById(com.ss.android.ugc.aweme.R.id.main_tab_title)).getText().toString();
    }

    @Test
    public void launchShowsTheHomeTabs() {
        MainActivity activity = launch();
        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        // Four tabs, with home selected and its feed list actually on screen.
        assertEquals(4, tabs.getTabCount());
        assertEquals(MainActivity.TAB_HOME, activity.getCurTabName());
        assertTrue(activity.findViewById(com.ss.android.ugc.aweme.R.id.main_feed_list).isShown());
    }

    @Test
    public void clickingATabShowsItsPage() {
        MainActivity activity = launch();
        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        // The tab at index 2 maps to TAB_NOTIFICATION. The idle lets the switch finish before the
        // name and the page title are read.
        tabs.getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_NOTIFICATION, activity.getCurTabName());
        assertEquals("Inbox", ((TextView) activity.findViewById(com.ss.android.ugc.aweme.R.id.news_title)).getText().toString());
    }

    @Test
    public void aTurnedScreenKeepsTheTabShown() {
        // Builds a controller instead of calling launch, because recreate() needs the controller.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((TabWidget) main.get().findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one from its saved state. main.get()
        // afterwards returns the new instance, so the asserts check the restored tab.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_USER, main.get().getCurTabName());
        assertTrue(main.get().findViewById(com.ss.android.ugc.aweme.R.id.profile_me_entries).isShown());
    }

    @Test
    public void createClearsStaleDynamicShortcuts() throws Exception {
        ShortcutManager manager = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // Seeds a dynamic shortcut with id "old" before launch, so the test can see the launch
        // remove it.
        manager.addDynamicShortcuts(Collections.singletonList(new ShortcutInfo.Builder(
                RuntimeEnvironment.getApplication(), "old").setShortLabel("old")
                .setIntent(new Intent(Intent.ACTION_VIEW)).build()));
        launch();
        // Given as a condition to MeTab.waitFor instead of asserted once, so removal that finishes
        // after launch returns still passes.
        MeTab.waitFor(() -> manager.getDynamicShortcuts().isEmpty());
    }

    @Test
    public void noticeOfTheStartingIntentIsShown() throws Exception {
        // The EXTRA_NOTICE string is expected to appear as the latest toast.
        launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_NOTICE, "hello"));
        MeTab.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushEntryStartsItsNextStepAfterThePushLogin() {
        // The next step only names a class. The shadow records the start without resolving it.
        Intent next = new Intent(Intent.ACTION_VIEW).setClassName("com.ss.android.ugc.aweme", "next.Step");
        // With both next_step and a push uid present, the activity starts PushLoginActivity for a
        // result before it does anything with the next step.
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("next_step", next).putExtra("multi_account_push_uid", "42"));
        // Removes the login start from the shadow's queue. That way the later
        // getNextStartedActivity sees the next step, not the login.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PushLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("42", login.getStringExtra("multi_account_push_uid"));
        // An OK result from the login is what releases the stored next-step intent.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertEquals("next.Step", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A turned screen does not start the push login of the entry that opened the app again. */
    @Test
    public void aTurnedScreenDoesNotStartThePushLoginAgain() {
        Intent next = new Intent(Intent.ACTION_VIEW).setClassName("com.ss.android.ugc.aweme", "next.Step");
        // Same extras as the push test, but built through a controller so the activity can be
        // recreated.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("next_step", next).putExtra("multi_account_push_uid", "42")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Removes the first login start. After the recreate, a null proves that no second one was
        // started.
        assertEquals(PushLoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main.get()).getNextStartedActivityForResult());
    }

    @Test
    public void entryWhileRunningWhosePushLoginIsCancelledStartsNothing() {
        MainActivity activity = launch();
        Intent next = new Intent(Intent.ACTION_VIEW).setClassName("com.ss.android.ugc.aweme", "next.Step");
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("next_step", next);
        // Delivered through onNewIntent to a running activity. It carries next_step but no push
        // uid, and a login is still expected.
        activity.onNewIntent(entry);
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PushLoginActivity.class.getName(), login.getComponent().getClassName());
        // A cancelled result with null data must not start the next step.
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        // The latest start is still the login's: the next step did not start.
        assertEquals(PushLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Opens a group of system notices through the real main screen and its Inbox tab, against an
 * ApiServer that @Before seeds with group 50. The seed gives the group one named account (70,
 * "Safety center"), general notices from accounts 70 and 71, and one web tab. openGroupPage is the
 * shared entry point: it builds MainActivity, clicks the third tab, opens the first group row, and
 * returns the detail page once both notices are bound. From there the tests tap rows, the more
 * dialog and the settings page (NoticeDisturbActivity), then wait on the server's disturb state
 * for an account or on the rows after they are bound again. Two tests recreate a page; the last
 * one starts the settings page directly with an account id the server does not hold.
 */
package com.ss.android.ugc.aweme.notification.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem;
import com.ss.android.ugc.aweme.notification.NotificationDetailActivity;
import com.ss.android.ugc.aweme.notification.disturb.NoticeDisturbActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServer;

/**
 * A group of system notices from the Inbox: its accounts' rows, tabs, more dialog and notification
 * settings, whose refused switch goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SystemNotificationsTest {
    // Started in @Before together with the group, account, notices and tab, and stopped in @After.
    private ApiServer server;
    // The id that addAccount returns for account 70, used to ask the server whether that account
    // is muted.
    private long safety;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.notice.addGroup(50, "System");
        // Only account 70 is registered on group 50. Account 71 appears only as the sender of a
        // notice, so the page has no account name for it.
        safety = server.notice.addAccount(50, 70, "Safety center");
        // This notice is added first, so it is the older one: it shows at position 1, and the
        // "Tips" notice from account 71 shows at position 0.
        server.notice.addGeneralNotice(50, 70, "Sender", "Login", "A new device signed in");
        server.notice.addGeneralNotice(50, 71, "Helper", "Tips", "Try the new stickers");
        // The single tab of group 50; the page is expected to show it in its general tab strip
        // with the title "Help".
        JsonObject tab = new JsonObject();
        tab.addProperty("title", "Help");
        tab.addProperty("url", "aweme://webview?url=help");
        server.notice.addTab(50, tab);
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // For tests that need only the loaded page and not its ActivityController.
    private static NotificationDetailActivity openGroup() throws InterruptedException {
        return openGroupPage().get();
    }

    /** MainActivity -> Inbox -> the system group: its notices page once loaded. */
    private static ActivityController<NotificationDetailActivity> openGroupPage() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        MeTab.idle();
        // Groups load from the server asynchronously, so the test waits for at least one row
        // before clicking the first one.
        RecyclerView groups = main.findViewById(R.id.news_group_list);
        MeTab.waitFor(() -> groups.getAdapter().getItemCount() > 0);
        MeTab.row(groups, 0).performClick();
        // The group row's intent is read from the application's shadow, not from MainActivity's
        // shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<NotificationDetailActivity> page =
                Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup();
        RecyclerView list = page.get().findViewById(R.id.notification_list);
        // Two notices were seeded, so a count of 2 means the first load has been bound.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        return page;
    }

    // Calls MeTab.row on position 0 first so the list is laid out before the holder is looked up.
    // RecyclerView returns null from findViewHolderForAdapterPosition for a position that has no
    // bound view, and reading itemView would then throw.
    private static View row(NotificationDetailActivity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.notification_list);
        MeTab.row(list, 0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theGroupShowsItsAccountsNoticesAndTabsAndTheMoreDialogMutesAnAccount() throws Exception {
        NotificationDetailActivity detail = openGroup();
        // The plain notification tabs are hidden for this group, while the settings entry is shown
        // and the strip's first child holds the "Help" title.
        assertEquals(View.GONE, detail.findViewById(R.id.notification_tabs).getVisibility());
        assertTrue(detail.findViewById(R.id.notification_settings).isShown());
        ViewGroup tabs = detail.findViewById(R.id.notification_general_tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Help", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getText().toString());

        // The newest notice comes from an account the page doesn't name: its sender's name shows.
        assertEquals("Helper", text(row(detail, 0), R.id.notice_general_sender));
        // The notice from account 70 is named by that account, "Safety center", not by its sender
        // field "Sender".
        View login = row(detail, 1);
        assertEquals("Safety center", text(login, R.id.notice_general_sender));
        assertEquals("A new device signed in", text(login, R.id.notice_general_content));
        // The yellow point marks the notice as unread; clicking the row hides it.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_yellow_point).getVisibility());
        login.performClick();
        assertEquals(View.GONE, login.findViewById(R.id.tv_yellow_point).getVisibility());

        // The more button opens a dialog fragment tagged "more". Fragment transactions commit
        // asynchronously, so the test idles before it looks the fragment up by tag.
        login.findViewById(R.id.notice_general_more).performClick();
        MeTab.idle();
        DialogFragment more = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("more");
        assertEquals("Safety center", text(more.requireView(), R.id.notice_more_name));
        // The dialog's disturb item should mute account 70 on the server.
        more.requireView().findViewById(R.id.notice_more_disturb).performClick();
        MeTab.waitFor(() -> server.notice.isDisturbed(safety));
    }

    @Test
    public void aSwitchOfTheSettingsMutesTheAccountAndThePageShowsIt() throws Exception {
        NotificationDetailActivity detail = openGroup();
        // Row 1 is read here so that, after the page binds its rows again, the test can check that
        // the read mark is kept.
        row(detail, 1).performClick();
        detail.findViewById(R.id.notification_settings).performClick();
        // The settings page is started from the detail page, so its intent is read from the detail
        // page's shadow.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        NoticeDisturbActivity settings = Robolectric.buildActivity(NoticeDisturbActivity.class, opened).setup().get();
        ViewGroup accounts = settings.findViewById(R.id.notice_disturb_list);
        // Only account 70 belongs to the group, so the settings list has one switch, and it is
        // checked while the account is heard.
        assertEquals(1, accounts.getChildCount());
        CompoundButton heard = accounts.getChildAt(0).findViewById(R.id.notice_disturb_switch);
        assertTrue(heard.isChecked());
        heard.setChecked(false);
        MeTab.waitFor(() -> server.notice.isDisturbed(safety));

        // After the mute, the row of account 70 shows its settings mark and the page's settings
        // icon is hidden.
        MeTab.waitFor(() -> row(detail, 1).findViewById(R.id.notice_general_settings).isShown());
        assertFalse(detail.findViewById(R.id.notification_settings_icon).isShown());
        // The page bound its rows again: the notice read stays read, the other one is still new.
        assertEquals(View.GONE, row(detail, 1).findViewById(R.id.tv_yellow_point).getVisibility());
        assertEquals(View.VISIBLE, row(detail, 0).findViewById(R.id.tv_yellow_point).getVisibility());
    }

    /** A switch turned off and on again before the server answers leaves the account heard, as the switch shows. */
    @Test
    public void aSwitchTurnedOffAndOnBeforeTheAnswerLeavesTheAccountHeard() throws Exception {
        NotificationDetailActivity detail = openGroup();
        detail.findViewById(R.id.notification_settings).performClick();
        NoticeDisturbActivity settings = Robolectric.buildActivity(NoticeDisturbActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        CompoundButton heard = ((ViewGroup) settings.findViewById(R.id.notice_disturb_list)).getChildAt(0)
                .findViewById(R.id.notice_disturb_switch);
        // Off and then on at once sends two requests, one that mutes and one that unmutes.
        heard.setChecked(false);
        heard.setChecked(true);
        // The mute reaches the server; its answer waits for the main thread.
        for (int i = 0; i < 1500 && !server.notice.isDisturbed(safety); i++) {
            Thread.sleep(20);
        }
        assertTrue(server.notice.isDisturbed(safety));
        // The later request clears the mute again, and the switch ends checked, which matches the
        // server.
        MeTab.waitFor(() -> !server.notice.isDisturbed(safety));
        assertTrue(heard.isChecked());
    }

    /** A recreated page (rotation, dark mode) keeps the notices read by a tap read. */
    @Test
    public void noticesReadByATapStayReadOnARecreatedPage() throws Exception {
        // The controller is kept so the same page can be recreated and then destroyed.
        ActivityController<NotificationDetailActivity> page = openGroupPage();
        row(page.get(), 0).performClick();
        row(page.get(), 1).performClick();
        // The recreated activity loads its list again, so the test waits for both rows before it
        // reads their read marks.
        NotificationDetailActivity detail = page.recreate().get();
        RecyclerView list = detail.findViewById(R.id.notification_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(detail, 0).findViewById(R.id.tv_yellow_point).getVisibility());
        assertEquals(View.GONE, row(detail, 1).findViewById(R.id.tv_yellow_point).getVisibility());
        page.destroy();
    }

    /** A recreated settings page (rotation) shows each account's switch as the server has it and mutes no other. */
    @Test
    public void aRecreatedSettingsPageKeepsEachSwitchAndMutesNoOtherAccount() throws Exception {
        // A second named account, 71, is added, so the settings list has two switches: child 0 is
        // "Safety center" and child 1 is "Helper".
        long helper = server.notice.addAccount(50, 71, "Helper");
        NotificationDetailActivity detail = openGroup();
        detail.findViewById(R.id.notification_settings).performClick();
        ActivityController<NoticeDisturbActivity> page = Robolectric.buildActivity(NoticeDisturbActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        ViewGroup accounts = page.get().findViewById(R.id.notice_disturb_list);
        ((CompoundButton) accounts.getChildAt(1).findViewById(R.id.notice_disturb_switch)).setChecked(false);
        // Only Helper's switch is turned off, so only Helper should be muted on the server.
        MeTab.waitFor(() -> server.notice.isDisturbed(helper));
        // The answer has reached the page too (the notices page shows Helper muted) before the page is rebuilt.
        MeTab.waitFor(() -> row(detail, 0).findViewById(R.id.notice_general_settings).isShown());

        // Rebuilding the settings page must show each switch as the server holds it: Safety center
        // checked, Helper unchecked. Account 70 stays heard on the server.
        accounts = page.recreate().get().findViewById(R.id.notice_disturb_list);
        MeTab.idle();
        assertEquals("Safety center", text(accounts.getChildAt(0), R.id.notice_disturb_name));
        assertTrue(((CompoundButton) accounts.getChildAt(0).findViewById(R.id.notice_disturb_switch)).isChecked());
        assertFalse(((CompoundButton) accounts.getChildAt(1).findViewById(R.id.notice_disturb_switch)).isChecked());
        assertFalse(server.notice.isDisturbed(safety));
        page.destroy();
    }

    @Test
    public void aSwitchThatTheServerRefusesGoesBack() throws Exception {
        // An item for account id 999, which the server does not hold, is passed straight to
        // NoticeDisturbActivity.start without going through the group page.
        NoticeItem gone = new NoticeItem();
        gone.setMAid(999);
        gone.setName("Gone");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeDisturbActivity.start(host, List.of(gone));
        NoticeDisturbActivity settings = Robolectric.buildActivity(NoticeDisturbActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        CompoundButton heard = ((ViewGroup) settings.findViewById(R.id.notice_disturb_list)).getChildAt(0)
                .findViewById(R.id.notice_disturb_switch);
        heard.setChecked(false);
        // The server refuses the mute, so the switch turns itself back on, and the item's enabled
        // flag still reads true.
        MeTab.waitFor(heard::isChecked);
        assertTrue(gone.getEnabled());
    }
}

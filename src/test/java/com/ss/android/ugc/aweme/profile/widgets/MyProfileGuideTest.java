/*
 * Robolectric tests for the signed-in account's own profile on the main activity's tab at index 3,
 * with a local ApiServer. They cover the safety notice bar, the live announcement prompt, the
 * guide to fill in the profile, a toast about removed videos, the location guide dialog, and the
 * account-link bar with its dialogs and flows. @Before puts user 7 (s7, named Bo) on the server
 * and signs in a local User with the same ids but no name. Each test changes server or account
 * data, opens the tab and then polls. @After dismisses the dialogs still shown, idles, signs out
 * and turns the location guide setting off, because these live across tests in the process.
 */
package com.ss.android.ugc.aweme.profile.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.account.white.onekey.BindDialog;
import com.ss.android.ugc.aweme.account.white.onekey.OneKeyBindHalfScreenFragment;
import com.ss.android.ugc.aweme.discover.ui.NoticeView;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.ProfileEditActivity;
import com.ss.android.ugc.aweme.profile.ui.UsedPhoneConfirmActivity;
import com.ss.android.ugc.aweme.profile.viewmodel.ProfileViewModel;
import com.ss.android.ugc.vcd.account.AccountDialog;
import com.ss.android.ugc.vcd.account.RelationDialog;
import com.ss.android.ugc.vcd.migration.MigrationFlowActivity;
import com.google.gson.Gson;
import android.app.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.ApiServer;

/** My profile page's guide, notice bar and location guide, from the USER tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class MyProfileGuideTest {
    private ApiServer server;
    // Set again by every openUserTab call, so after a second call it controls the newest
    // MainActivity, not the first one.
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The server copy has the nickname Bo, while the local user below has none, so a nickname
        // of Bo on screen shows that the server's profile has loaded.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Bo\"}").getAsJsonObject());
        User me = new User();
        me.setUid("7");
        me.setSecUid("s7");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        // The account dialog's "showing" flag is process-wide: a dialog left up would keep later tests' dialogs away.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            // Loops over a copy, so dismissing does not change the list the loop is walking.
            dialog.dismiss();
        }
        // Lets the dismissals' callbacks run before the current user is cleared.
        MeTab.idle();
        AccountProxyService.getUserService().setCurUser(null);
        // Without this reset, the location guide dialog would also appear in tests that did not
        // ask for it.
        SettingsManager.getInstance().setValue("profile_location_guide", false);
        MeTab.stopServer(server);
    }

    /** Signs in the account [me] (also on the server) and has the server offer it the partner-app guide [guide]. */
    private void signInWithVcdGuide(String me, String guide) {
        // The same JSON fills both the server's user and the local signed-in user, so the two
        // agree on every field the test gives.
        server.profile.addUser(JsonParser.parseString(me).getAsJsonObject());
        AccountProxyService.getUserService().setCurUser(new Gson().fromJson(me, User.class));
        // Every caller passes 1 as the first argument here, together with the guide's JSON.
        server.profile.setVcdGuide(1, JsonParser.parseString(guide).getAsJsonObject());
    }

    /** Signs in a partner-app account that the server offers the account-link bar ("Link your accounts"). */
    private void signInWithAccountLinkBar() {
        // The empty dialog text means the tests built on this helper check only the bar and dialog
        // titles.
        signInWithVcdGuide("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"register_from\":\"hotsoon\"}",
                "{\"popup_type\":1,\"account_popup\":"
                + "{\"bar_title\":\"Link your accounts\",\"title\":\"Bring your account\",\"text\":\"\"}}");
    }

    private MainActivity openUserTab() {
        // Kept in the controller field so that tests can later pause, resume or recreate this same
        // activity.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        // Idles before the tab click so that the tab widget's children exist.
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        // Lets the profile page on the tab start its loads before the caller begins to wait.
        MeTab.idle();
        return main;
    }

    @Test
    public void usedPhoneNoticeOpensTheConfirmPage() throws Exception {
        // A notice of type mno_mobile opens the used-phone confirm page instead of following a
        // schema.
        server.profile.addSafeNotice(JsonParser.parseString("{\"notice_id\":3,\"notice_type\":\"mno_mobile\","
                + "\"title\":\"Your number was used before\"}").getAsJsonObject());
        MainActivity main = openUserTab();
        NoticeView bar = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        assertEquals("Your number was used before", bar.getTitleTextView().getText().toString());

        bar.performClick();
        // The bar hides at once on the tap, before any server reply.
        assertEquals(View.GONE, bar.getVisibility());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UsedPhoneConfirmActivity.class.getName(), next.getComponent().getClassName());
        // Confirming on that page reports the notice shown, which is then done with.
        Robolectric.buildActivity(UsedPhoneConfirmActivity.class, next).setup().get()
                .findViewById(R.id.profile_used_phone_confirm).performClick();
        // The report reaches the server only after the confirm button on that page is pressed, not
        // at the tap on the bar.
        MeTab.waitFor(() -> server.profile.safeNoticeReports.size() == 1);
        assertEquals("3", server.profile.safeNoticeReports.get(0).get("notice_id"));
    }

    @Test
    public void confirmingAnotherNoticeReportsItAndOpensItsPage() throws Exception {
        // This notice carries a schema, and tapping its title opens the page that the schema
        // names, here the profile editor.
        server.profile.addSafeNotice(JsonParser.parseString("{\"notice_id\":6,\"notice_type\":\"login\",\"notice_tag\":\"x\","
                + "\"title\":\"Check your sign-ins\",\"schema\":\"aweme://profile_edit\"}").getAsJsonObject());
        MainActivity main = openUserTab();
        NoticeView bar = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        bar.getTitleTextView().performClick();
        assertEquals(View.GONE, bar.getVisibility());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), next.getComponent().getClassName());
        // The confirm report is sent on the tap itself, carrying action "confirm" and the notice's
        // tag.
        MeTab.waitFor(() -> server.profile.safeNoticeReports.size() == 1);
        assertEquals("confirm", server.profile.safeNoticeReports.get(0).get("action"));
        assertEquals("x", server.profile.safeNoticeReports.get(0).get("notice_tag"));
    }

    @Test
    public void closingADefaultNoticeReportsACancelAndItShowsNoMoreThatDay() throws Exception {
        // A notice with notice_model "default" has a close button, and closing it is reported as
        // "cancel" with the notice's id.
        server.profile.addSafeNotice(JsonParser.parseString("{\"notice_id\":4,\"notice_type\":\"login\","
                + "\"notice_model\":\"default\",\"notice_tag\":\"t\",\"title\":\"New sign-in\"}").getAsJsonObject());
        MainActivity main = openUserTab();
        NoticeView bar = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        bar.findViewById(R.id.discover_notice_close).performClick();
        MeTab.waitFor(() -> server.profile.safeNoticeReports.size() == 1);
        assertEquals("cancel", server.profile.safeNoticeReports.get(0).get("action"));
        assertEquals("4", server.profile.safeNoticeReports.get(0).get("notice_id"));
        // Back from another screen, the closed bar stays closed.
        controller.pause().stop().start().resume();
        MeTab.idle();
        assertTrue(bar.getVisibility() != View.VISIBLE);

        // A different notice, id 5, now waits on the server, yet a fresh MainActivity must not
        // show it after today's close.
        server.profile.addSafeNotice(JsonParser.parseString("{\"notice_id\":5,\"title\":\"Another\"}").getAsJsonObject());
        MainActivity again = openUserTab();
        NoticeView next = again.findViewById(R.id.profile_notice_bar);
        TextView nickname = again.findViewById(R.id.profile_nickname);
        MeTab.waitFor(() -> "Bo".equals(nickname.getText().toString()));
        // Waiting for the nickname first makes sure the profile has loaded; the sleep and idle
        // then give a late bar time to appear before its absence is asserted.
        Thread.sleep(300);
        MeTab.idle();
        assertEquals(false, next.isShown());
    }

    @Test
    public void liveHostIsPromptedForAnAnnouncementUntilClosingIt() throws Exception {
        // Adds live_anchor_info with is_global_switch false to the stored user, which makes the
        // page prompt for a live announcement.
        server.profile.storedUser("7").add("live_anchor_info", JsonParser.parseString("{\"is_global_switch\":false}"));
        MainActivity main = openUserTab();
        NoticeView bar = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        assertEquals("Set a live announcement so your followers know when you go live",
                bar.getTitleTextView().getText().toString());
        bar.findViewById(R.id.discover_notice_close).performClick();
        assertEquals(View.GONE, bar.getVisibility());

        // A fresh activity, once its profile has loaded, does not show the prompt again after it
        // was closed.
        MainActivity again = openUserTab();
        TextView nickname = again.findViewById(R.id.profile_nickname);
        MeTab.waitFor(() -> "Bo".equals(nickname.getText().toString()));
        assertEquals(false, again.findViewById(R.id.profile_notice_bar).isShown());
    }

    @Test
    public void guideToFillTheProfileOpensTheEditorAndCloses() throws Exception {
        MainActivity main = openUserTab();
        View guide = main.findViewById(R.id.profile_guide);
        // The user from @Before has no profile details filled in, and the page shows this guide
        // for it.
        MeTab.waitFor(guide::isShown);
        guide.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), next.getComponent().getClassName());

        // Closing works on its own after the editor was opened, and hides the guide.
        main.findViewById(R.id.profile_guide_close).performClick();
        MeTab.waitFor(() -> guide.getVisibility() == View.GONE);

        // Back on the tab, the page's one guide asks for the safety notice once.
        MeTab.waitFor(() -> server.profile.safeNoticeAsks.size() == 1);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(0).performClick();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        // Leaving the tab and coming back causes exactly one more safety notice request; the sleep
        // then lets any extra request arrive before the count is checked for exactly 2.
        MeTab.waitFor(() -> server.profile.safeNoticeAsks.size() >= 2);
        Thread.sleep(300);
        assertEquals(2, server.profile.safeNoticeAsks.size());
    }

    @Test
    public void aRemovedVideoIsToldOnceByAToastWhenThePageShows() throws Exception {
        // A stored 1 means a toast is still owed; the page shows it and stores 0, and the -1
        // default on the read tells a stored 0 apart from a missing key.
        Keva.getRepo("keva_repo_profile_component").storeInt("show_yt_removed_toast", 1);
        MainActivity main = openUserTab();
        MeTab.waitFor(() -> main.getString(R.string.profile_yt_removed_toast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Keva.getRepo("keva_repo_profile_component").getInt("show_yt_removed_toast", -1));
    }

    /** The device's geocoder: every place is in Paris. */
    @Implements(Geocoder.class)
    public static class ParisGeocoder {
        /**
         * Replaces Geocoder's lookup and returns one Address with locality Paris, whatever the
         * coordinates or maxResults.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address paris = new Address(Locale.FRANCE);
            paris.setLocality("Paris");
            return Collections.singletonList(paris);
        }
    }

    /** Opens the USER tab with the device in Paris and allows the location guide that it shows. */
    private void allowTheLocationGuide() throws Exception {
        // The location guide needs the setting on, both location permissions granted, and an
        // enabled GPS provider with a last known position.
        SettingsManager.getInstance().setValue("profile_location_guide", true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // The fix is set to 48.85, 2.35, though any values would give Paris under the geocoder
        // shadow.
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        openUserTab();
        // Waits for the androidx AlertDialog of the location guide to show; its positive button
        // allows the guide.
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @Config(shadows = ParisGeocoder.class)
    public void allowingTheLocationGuideSavesTheDevicesCity() throws Exception {
        // Signed in with the name the server has: a tap before the page's load has answered saves from this user, and the save sends its name, which the server requires.
        AccountProxyService.getUserService().getCurUser().setNickname("Bo");
        // The city goes first into the local signed-in user and then into the server's stored
        // user, so the test waits for each one in turn.
        allowTheLocationGuide();
        MeTab.waitFor(() -> "Paris".equals(AccountProxyService.getUserService().getCurUser().getCity()));
        MeTab.waitFor(() -> server.profile.storedUser("7").has("city"));
        assertEquals("Paris", server.profile.storedUser("7").get("city").getAsString());
    }

    @Test
    @Config(shadows = ParisGeocoder.class)
    public void aCityTheServerRefusesToSaveIsTold() throws Exception {
        // Signed in as a user the server doesn't hold, whose profile update it refuses.
        AccountProxyService.getUserService().getCurUser().setUid("8");
        // Uid 8 is not on the server, so the profile update is refused.
        allowTheLocationGuide();
        // The expected toast is the profile_action_error string formatted with the server's "User
        // not found" message.
        String told = RuntimeEnvironment.getApplication().getString(R.string.profile_action_error, "User not found");
        MeTab.waitFor(() -> told.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void denyingTheLocationGuideKeepsItAwayAfterwards() throws Exception {
        SettingsManager.getInstance().setValue("profile_location_guide", true);
        openUserTab();
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button denies the guide, and that choice has to last for the next page
        // opened.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MeTab.idle();

        openUserTab();
        MeTab.idle();
        // The latest dialog is still the one denied before, so the second opening put up no new
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() == ask);
    }

    @Test
    public void accountLinkBarOpensTheAccountDialogAndReportsItsClose() throws Exception {
        signInWithAccountLinkBar();
        MainActivity main = openUserTab();
        NoticeView bar = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        assertEquals("Link your accounts", bar.getTitleTextView().getText().toString());
        // Idles after the bar appears so that a dialog or a report tied to its showing would
        // already be there when the next lines check they are absent.
        MeTab.idle();
        // Shown, the bar opens nothing and reports no confirm; a tap does both.
        assertFalse(String.valueOf(ShadowDialog.getShownDialogs()), ShadowDialog.getLatestDialog() instanceof AccountDialog);
        // Report 1001 stands for the confirm; showing the bar alone must not send it.
        assertFalse(server.profile.vcdReports.contains("1001"));
        bar.performClick();
        MeTab.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(ShadowDialog.getShownDialogs()), dialog instanceof AccountDialog);
        // The tap both opens the AccountDialog and sends report 1001.
        MeTab.waitFor(() -> server.profile.vcdReports.contains("1001"));
        assertEquals("Bring your account", ((TextView) dialog.findViewById(R.id.grj)).getText().toString());
        // Dark text, readable on the light window a plain dialog draws.
        assertTrue(Color.luminance(((TextView) dialog.findViewById(R.id.grj)).getCurrentTextColor()) < 0.5f);
        dialog.dismiss();

        // Closing the bar hides it at once and sends report 1002.
        bar.findViewById(R.id.discover_notice_close).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        MeTab.waitFor(() -> server.profile.vcdReports.contains("1002"));
    }

    @Test
    public void theAccountLinkBarOpensTheDialogAgainAfterTheScreenTurnedWithItOpen() throws Exception {
        signInWithAccountLinkBar();
        NoticeView bar = openUserTab().findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        bar.performClick();
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountDialog);
        MeTab.idle();
        Dialog first = ShadowDialog.getLatestDialog();

        // Recreating replaces the activity, so controller.get() returns the new one and the tab at
        // index 3 has to be picked again.
        controller.recreate();
        MeTab.idle();
        ((TabWidget) controller.get().findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        NoticeView again = controller.get().findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(again::isShown);
        again.performClick();
        MeTab.idle();
        Dialog second = ShadowDialog.getLatestDialog();
        // The second dialog is a new AccountDialog that is showing, not the first one carried
        // over.
        assertTrue(second != first && second instanceof AccountDialog && second.isShowing());
    }

    @Test
    public void theAccountLinkBarShowsAgainBackOnTheMeTab() throws Exception {
        signInWithAccountLinkBar();
        MainActivity main = openUserTab();
        MeTab.waitFor(((NoticeView) main.findViewById(R.id.profile_notice_bar))::isShown);

        // Back on the tab, the page loads the same user again, which only turns the guide's "changed" off.
        MeTab.homeAndBack(main, 3);
        NoticeView again = main.findViewById(R.id.profile_notice_bar);
        // The ViewModel is taken from the fragment that holds the bar, so it is the same instance
        // that drives the bar on the page.
        ProfileViewModel profile = new ViewModelProvider(FragmentManager.findFragment(again)).get(ProfileViewModel.class);
        // Waits for FALSE, not just for a value other than TRUE, because a null state would also
        // fail the check.
        MeTab.waitFor(() -> Boolean.FALSE.equals(profile.getState().isGuideTypeChanged()));
        MeTab.waitFor(again::isShown);
    }

    @Test
    public void onceTheAccountIsLinkedTheBarAsksForTheRelations() throws Exception {
        // With the extra auth field set to 1 the account counts as linked, so the bar shows the
        // relation popup's bar_title instead of the account popup's.
        signInWithVcdGuide("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"register_from\":\"hotsoon\",\"aweme_hotsoon_auth\":1}",
                "{\"popup_type\":1,"
                + "\"account_popup\":{\"bar_title\":\"Link your accounts\",\"title\":\"Link\",\"text\":\"Link them\"},"
                + "\"relation_popup\":{\"bar_title\":\"Bring your friends\",\"title\":\"Friends\",\"text\":\"Your follows come along\"}}");
        MainActivity main = openUserTab();
        NoticeView bar = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        assertEquals("Bring your friends", bar.getTitleTextView().getText().toString());
        bar.performClick();
        MeTab.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RelationDialog);
        assertTrue(Color.luminance(((TextView) dialog.findViewById(R.id.vcdDialogTitle)).getCurrentTextColor()) < 0.5f);
        // Opening the relation dialog sends report 1011.
        MeTab.waitFor(() -> server.profile.vcdReports.contains("1011"));
        // The later button closes the dialog, and the idle lets that finish before @After.
        dialog.findViewById(R.id.vcdDialogLaterBtn).performClick();
        MeTab.idle();
    }

    @Test
    public void withoutABoundPhoneTheLinkConfirmPutsUpTheOneKeyBindSheetWhichBindsNothing() throws Exception {
        // This account has no bind_phone, so confirming the link has to bind a phone first.
        signInWithVcdGuide("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"register_from\":\"hotsoon\"}",
                "{\"popup_type\":1,\"account_popup\":"
                + "{\"bar_title\":\"Link your accounts\",\"title\":\"Link\",\"text\":\"\"}}");
        MainActivity main = openUserTab();
        NoticeView bar = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        bar.performClick();
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The view with id gre is clicked as the dialog's confirm.
        dialog.findViewById(R.id.gre).performClick();
        MeTab.idle();

        // The outer fragment and the sheet inside it both use the tag "one_key_bind", in the
        // activity's manager and in the fragment's child manager.
        OneKeyBindHalfScreenFragment screen = (OneKeyBindHalfScreenFragment) main.getSupportFragmentManager().findFragmentByTag("one_key_bind");
        BindDialog sheet = (BindDialog) screen.getChildFragmentManager().findFragmentByTag("one_key_bind");
        assertTrue(sheet.getDialog().isShowing());
        // Dismissing the sheet without a number binds nothing, so the authorization does not
        // start.
        sheet.dismiss();
        MeTab.idle();
        // The carrier gives no number: nothing is bound, so the authorization does not start and the link dialog stays.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aMigrationPopupOnTheLinkBarOpensTheMigrationFlowWhoseRefusedAuthorizationShowsTheError() throws Exception {
        // bind_phone is present and popup_type is 2, so confirming goes to the migration flow;
        // follower_count 12 shows up later in that flow.
        signInWithVcdGuide("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Bo\",\"follower_count\":12,"
                + "\"register_from\":\"hotsoon\",\"bind_phone\":\"+86 138****0000\"}",
                "{\"popup_type\":2,\"account_popup\":"
                + "{\"bar_title\":\"Link your accounts\",\"title\":\"Move your account\",\"text\":\"\"}}");
        MainActivity main = openUserTab();
        NoticeView bar = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(bar::isShown);
        bar.performClick();
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.gre).performClick();
        MeTab.idle();

        // The flow page is built from the started intent, because the shadow records the intent
        // without launching it.
        Intent flow = shadowOf(main).getNextStartedActivity();
        assertEquals(MigrationFlowActivity.class.getName(), flow.getComponent().getClassName());
        MigrationFlowActivity page = Robolectric.buildActivity(MigrationFlowActivity.class, flow).setup().get();
        // The user's name appears only after the flow has loaded, so the steps below wait for it.
        MeTab.waitFor(() -> page.findViewById(R.id.user_name_ks) != null
                && "Bo".equals(((TextView) page.findViewById(R.id.user_name_ks)).getText().toString()));

        // Stop sync, skip the follower import, ask for the relations.
        page.findViewById(R.id.stop_sync).performClick();
        // Stopping sync brings up the follower step, which shows the 12 from the account.
        MeTab.idle();
        assertEquals("Followers: 12", ((TextView) page.findViewById(R.id.douyinFollowersCount)).getText().toString());
        // Skipping the import asks for confirmation in a platform AlertDialog, not the androidx
        // one used elsewhere here.
        page.findViewById(R.id.import_later).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeTab.idle();
        assertNotNull(page.findViewById(R.id.btn_confirm));

        // The partner app's authorization can't be had: the request is refused and the flow stays.
        page.findViewById(R.id.btn_confirm).performClick();
        // Moves the main looper 300 ms ahead so the refused authorization and its toast are
        // handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(page.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        // A refusal keeps the flow open for another try.
        assertFalse(page.isFinishing());
    }
}

/*
 * Opens the partner-app authorization dialogs through VcdUtils.showAuthDialog for a signed-in user
 * parsed from JSON, with the vcd_v2_popup setting at popup type 2, and checks which dialog appears
 * and what its buttons do. The user's fields choose the path: with a bound phone, confirm starts
 * the migration flow; without one, confirm asks for binding; with aweme_hotsoon_auth at 1, the
 * relation dialog shows instead. The migration flow is then built from its started intent and
 * recreated, to check its back stack survives. After each test the looper is idled and the user
 * and setting are cleared.
 */
package com.ss.android.ugc.vcd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.base.ui.CircleTextView;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.vcd.VcdSettingsModel;
import com.ss.android.ugc.vcd.VcdUtils;
import com.ss.android.ugc.vcd.migration.AuthHotsoonFragment;
import com.ss.android.ugc.vcd.migration.MigrationFlowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The partner-app authorization dialogs, opened as the following list opens them (VcdUtils.showAuthDialog). */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogTest {
    @After
    public void reset() {
        // Lets the dismissed dialogs' listeners run, so no dialog counts as showing in later tests.
        MeTab.idle();
        // The user and the popup setting live in shared singletons, so clearing them keeps one
        // test's account from choosing the next test's dialog.
        AccountProxyService.userService().setCurUser(null);
        SettingsManager.getInstance().setValue("vcd_v2_popup", null);
    }

    /**
     * The user and setting are set before showAuthDialog runs, because the dialog it shows depends
     * on the user's fields and takes its titles from the setting. Idling afterwards lets the
     * dialog appear.
     */
    private Activity showFor(String userJson) {
        AccountProxyService.userService().setCurUser(new Gson().fromJson(userJson, User.class));
        SettingsManager.getInstance().setValue("vcd_v2_popup", new Gson().fromJson(
                "{\"popup_type\":2,\"account_popup\":{\"title\":\"Move your account\",\"text\":\"\"},"
                        + "\"relation_popup\":{\"title\":\"Bring your friends\",\"text\":\"Your follows come along\"}}",
                VcdSettingsModel.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VcdUtils.showAuthDialog(host, null, "personal_homepage", null);
        MeTab.idle();
        return host;
    }

    @Test
    public void migrationPopupConfirmOpensTheMigrationFlow() {
        // A user registered from hotsoon with a bound phone gets the account dialog, titled from
        // the setting's account_popup.
        Activity host = showFor("{\"uid\":\"1\",\"register_from\":\"hotsoon\",\"bind_phone\":\"+86 138****0000\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AccountDialog);
        assertEquals("Move your account", ((TextView) dialog.findViewById(R.id.grj)).getText().toString());

        // R.id.gre is the confirm button. Here it starts MigrationFlowActivity and closes the
        // dialog.
        dialog.findViewById(R.id.gre).performClick();
        MeTab.idle();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MigrationFlowActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutABoundPhoneConfirmAsksForBindingFirst() {
        Activity host = showFor("{\"uid\":\"1\",\"register_from\":\"hotsoon\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.gre);
        // Without a bound phone, the confirm button shows the R.string.rn label instead.
        assertEquals(host.getString(R.string.rn), confirm.getText().toString());

        confirm.performClick();
        MeTab.idle();

        // No binding screen answers, so neither the authorization nor the migration starts.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(dialog.isShowing());
        // The dialog is dismissed here because confirm left it open. reset then idles, so it no
        // longer counts as showing.
        dialog.dismiss();
    }

    @Test
    public void relationAuthorizationIsRefusedAndTheDialogStays() {
        // An aweme_hotsoon_auth value of 1 leads to the relation dialog instead of the account
        // dialog.
        Activity host = showFor("{\"uid\":\"1\",\"register_from\":\"hotsoon\",\"aweme_hotsoon_auth\":1}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RelationDialog);

        dialog.findViewById(R.id.vcdDialogConfirmBtn).performClick();
        // Moves the main looper's clock 300 ms forward, so delayed work posted by the confirm runs
        // before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(host.getString(R.string.vcd_relation_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.vcdDialogLaterBtn).performClick();
        // After the later button, the static RelationDialog.shown flag reads false.
        assertFalse(RelationDialog.shown);
    }

    /** The migration flow, with neither account's avatar holding a url, shows its first steps and keeps the step it is on when the screen turns. */
    @Test
    public void theMigrationFlowKeepsItsStepWhenTheScreenTurns() {
        // The user's avatar has an empty url list. The setting is replaced after the dialog is
        // shown, adding the other account's nickname and an avatar with no url, which the flow
        // reads when it starts.
        Activity host = showFor("{\"uid\":\"1\",\"register_from\":\"hotsoon\",\"bind_phone\":\"+86 138****0000\","
                + "\"avatar_medium\":{\"uri\":\"a\",\"url_list\":[]}}");
        SettingsManager.getInstance().setValue("vcd_v2_popup", new Gson().fromJson(
                "{\"popup_type\":2,\"account_popup\":{\"title\":\"Move your account\",\"text\":\"\"},"
                        + "\"vcd_user_info\":{\"nickname\":\"Hs\",\"avatar\":{\"uri\":\"h\",\"url_list\":[]}}}",
                VcdSettingsModel.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.gre).performClick();
        MeTab.idle();
        // The intent was recorded but not launched, so the flow activity is built from it by hand.
        ActivityController<MigrationFlowActivity> flow =
                Robolectric.buildActivity(MigrationFlowActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        MeTab.idle();
        assertEquals("Hs", ((TextView) flow.get().findViewById(R.id.user_name_hs)).getText().toString());
        // stop_sync moves the flow on a step. The back stack holds two entries after this.
        flow.get().findViewById(R.id.stop_sync).performClick();
        MeTab.idle();

        // Recreation destroys and rebuilds the activity. The two back-stack entries and the
        // AuthHotsoonFragment in the container must survive it.
        flow.recreate();
        MeTab.idle();
        FragmentManager fragments = flow.get().getSupportFragmentManager();
        assertEquals(2, fragments.getBackStackEntryCount());
        assertTrue(fragments.findFragmentById(R.id.migrationFragmentContainer) instanceof AuthHotsoonFragment);
    }

    /** The migration flow's step circle, declared in a layout, is built by the inflater and shows the layout's text. */
    @Test
    public void theStepCircleInflatesFromALayout() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The text attribute is given as an attribute set, the way a layout would pass it.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.text, "2").build();

        // createView builds the view through its constructor that takes a Context and an
        // AttributeSet, the one layout inflation uses.
        CircleTextView circle = (CircleTextView) LayoutInflater.from(host).createView(CircleTextView.class.getName(), null, attrs);

        assertEquals("2", circle.getText());
    }
}

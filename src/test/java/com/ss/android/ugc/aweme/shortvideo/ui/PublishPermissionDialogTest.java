/*
 * Drives the publish permission sheet, opened from the Me tab of a MainActivity, against a local
 * ApiServer that MeTab starts before each test and stops after it. Tests seed the server's
 * shortVideoTools with excluded users and open the sheet with MeTab.clickEntry. They tap items
 * through click and answer the exclude page's request with receiveResult, as if ExcludeActivity
 * had returned. They check which visibility item is selected, the exclude item's summary text, the
 * recommend switch and toasts. One test shows the dialog directly to capture what confirm reports,
 * and others check that choices survive a switch to the home tab and back.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.widget.setting.checkable.DmtSettingSwitch;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.exclude.ui.ExcludeActivity;
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** Who can see a post: the permission sheet that the Me tab shows, and its recommend switch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class PublishPermissionDialogTest {
    // Holds a new server for each test, with that test's seeded excluded users and the saved
    // recommend shield.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // Builds the minimal user JSON the server hands back for an excluded user; sec_uid is the uid
    // with "sec" in front, so uid "1" gives "sec1".
    static JsonObject user(String uid, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("sec_uid", "sec" + uid);
        user.addProperty("nickname", nickname);
        return user;
    }

    private static void click(Activity activity, int id) {
        // Clears the recorded click times before every tap, so earlier taps on the same view
        // cannot affect this one; MeTab.idle then runs the posted work before the caller checks
        // state.
        ClickDebounceUtils.viewClickTimes.clear();
        activity.findViewById(id).performClick();
        MeTab.idle();
    }

    /** "Hide from" opens the exclude page, which hands back the users named [names]. */
    private static void hideFrom(MainActivity main, String... names) {
        click(main, R.id.item_exclude);
        // Expects the tap to have started an activity for a result; the first test shows that a
        // tap which only selects the item starts none. The answer carries RESULT_OK and the named
        // users under extra_selected_user_list, and with no names the list is empty.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        ArrayList<User> chosen = new ArrayList<>();
        for (String name : names) {
            User user = new User();
            user.setNickname(name);
            chosen.add(user);
        }
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_selected_user_list", chosen));
        MeTab.idle();
    }

    // Reads an item's summary line, such as "Ann" for the one excluded user loaded from the
    // server.
    private static String content(NewPermissionSettingItem item) {
        return ((TextView) item.findViewById(R.id.permission_item_content)).getText().toString();
    }

    @Test
    public void theExcludedUsersComeFromTheServerAndTheChoiceComesBackFromTheExcludeScreen() {
        // Seeds Ann as the server's only excluded user before the sheet opens.
        server.shortVideoTools.exclude("", user("1", "Ann"));
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        NewPermissionSettingItem exclude = main.findViewById(R.id.item_exclude);

        // Choosing friends moves the selection off the exclude item, yet that item still shows the
        // loaded Ann.
        click(main, R.id.item_friends);
        assertTrue(main.findViewById(R.id.item_friends).isSelected());
        assertEquals("Ann", content(exclude));

        // The first tap on the item chooses it with the loaded users, the second opens the choice.
        click(main, R.id.item_exclude);
        assertTrue(exclude.isSelected());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        click(main, R.id.item_exclude);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The second tap starts ExcludeActivity itself; its answer is then built by hand below.
        assertEquals(ExcludeActivity.class.getName(), started.intent.getComponent().getClassName());

        ArrayList<User> chosen = new ArrayList<>();
        for (String name : new String[]{"Bob", "Cid", "Dee"}) {
            User user = new User();
            user.setNickname(name);
            chosen.add(user);
        }
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_selected_user_list", chosen));
        MeTab.idle();
        assertTrue(exclude.isSelected());
        // Three chosen users are summed up by the first name and the count: Bob, 3 in all.
        assertEquals("Bob and others, 3 in all", content(exclude));
    }

    @Test
    public void confirmingNobodyOnTheExcludeScreenLeavesThePostPublic() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        click(main, R.id.item_exclude);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Here the real ExcludeActivity is built from the started intent, its clear button is
        // tapped, and its own result intent is fed back, so the empty choice passes through the
        // exclude page's code.
        ExcludeActivity exclude = Robolectric.buildActivity(ExcludeActivity.class, started.intent).setup().get();
        MeTab.idle();
        click(exclude, R.id.clear);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(exclude).getResultIntent());
        MeTab.idle();
        // The sheet's page stays up; the empty choice selects public and leaves the exclude
        // summary blank.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_me_page).getVisibility());
        assertTrue(main.findViewById(R.id.item_public).isSelected());
        assertFalse(main.findViewById(R.id.item_exclude).isSelected());
        assertEquals("", content(main.findViewById(R.id.item_exclude)));
    }

    @Test
    public void aPostHiddenFromNobodyOpensPublicAndCanBeRecommended() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        // With public selected, tapping the recommend row raises no toast and keeps public
        // selected.
        click(main, R.id.ll_allow_recommend);
        assertTrue(main.findViewById(R.id.item_public).isSelected());
        assertFalse(main.findViewById(R.id.item_friends).isSelected());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostHiddenFromAnnOnTheServerOpensHiddenFromAnn() {
        server.shortVideoTools.exclude("", user("1", "Ann"));
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        assertTrue(main.findViewById(R.id.item_exclude).isSelected());
        assertFalse(main.findViewById(R.id.item_public).isSelected());
        assertEquals("Ann", content(main.findViewById(R.id.item_exclude)));
    }

    @Test
    public void friendsAndPrivatePostsAreNotRecommended() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        DmtSettingSwitch recommend = main.findViewById(R.id.switch_allow_recommend);
        // Public turns recommendation on. Private turns it off, and a tap on the recommend row
        // then keeps it off and shows the recommend_unavailable_private toast.
        click(main, R.id.item_public);
        assertTrue(recommend.isChecked());

        click(main, R.id.item_private);
        assertFalse(recommend.isChecked());
        click(main, R.id.ll_allow_recommend);
        assertFalse(recommend.isChecked());
        assertEquals(main.getString(R.string.recommend_unavailable_private), ShadowToast.getTextOfLatestToast());
        // Confirm closes the sheet and its page over the Me entries.
        click(main, R.id.tv_confirm);
        assertEquals(View.GONE, main.findViewById(R.id.main_me_page).getVisibility());
    }

    @Test
    public void turningOnALockedRecommendationAsksAndSavesItOnTheServer() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        List<Object[]> answers = new ArrayList<>();
        // Shows the sheet directly rather than through the Me entry, with positional parameters
        // and a callback that records the permission and allow arguments of each call.
        PublishPermissionDialog.show(main.getSupportFragmentManager(),
                new PublishPermissionParams(0, null, 0, "a1", false, 2),
                (permission, users, allow) -> {
                    answers.add(new Object[]{permission, allow});
                    return null;
                });
        MeTab.idle();
        PublishPermissionDialog dialog = (PublishPermissionDialog) main.getSupportFragmentManager()
                .findFragmentByTag("PublishPermissionBottomSheetDialog");
        DmtSettingSwitch recommend = (DmtSettingSwitch) dialog.findItemView(R.id.switch_allow_recommend);

        // These taps bypass click, so the recorded click times are cleared once by hand, and views
        // are reached through the dialog's findItemView.
        ClickDebounceUtils.viewClickTimes.clear();
        dialog.findItemView(R.id.item_public).performClick();
        // With these parameters recommendation starts off even on public. Tapping the row opens an
        // alert instead of turning it on, and only the alert's positive button turns it on.
        assertFalse(recommend.isChecked());
        dialog.findItemView(R.id.ll_allow_recommend).performClick();
        MeTab.idle();
        assertFalse(recommend.isChecked());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeTab.idle();
        assertTrue(recommend.isChecked());

        dialog.findItemView(R.id.tv_confirm).performClick();
        MeTab.idle();
        // Confirm is expected to save a shield value of 0 on the server, call the callback once
        // with permission 0 and allow 0, and remove the sheet.
        assertEquals(Integer.valueOf(0), server.shortVideoTools.recommendShield());
        assertEquals(1, answers.size());
        assertEquals(0, answers.get(0)[0]);
        assertEquals(0, answers.get(0)[1]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theSheetIsStillShownAfterTheHomeTabAndBack() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        // The sheet must still be on screen after a switch to the home tab and back.
        MeTab.homeAndBack(main, 3);
        assertTrue(main.findViewById(R.id.item_public).isShown());
    }

    @Test
    public void theUsersJustPickedToHideFromAreStillShownAfterTheHomeTabAndBack() {
        server.shortVideoTools.exclude("", user("1", "Ann"));
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        hideFrom(main, "Bob", "Cid");
        MeTab.homeAndBack(main, 3);
        // The users just picked, not the server's Ann, must survive the round trip: Bob and Cid
        // show as "Bob and others, 2 in all".
        assertEquals("Bob and others, 2 in all", content(main.findViewById(R.id.item_exclude)));
    }

    @Test
    public void hidingFromNobodyAfterFriendsLeavesThePostPublicAndRecommended() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_publish_permission);
        DmtSettingSwitch recommend = main.findViewById(R.id.switch_allow_recommend);
        click(main, R.id.item_friends);
        assertFalse(recommend.isChecked());
        // hideFrom with no names answers with an empty list, which after friends selects public
        // again and turns recommendation back on.
        hideFrom(main);
        assertTrue(main.findViewById(R.id.item_public).isSelected());
        assertTrue(recommend.isChecked());
    }
}

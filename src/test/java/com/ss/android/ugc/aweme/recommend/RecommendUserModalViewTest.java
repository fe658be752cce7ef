/*
 * Robolectric tests of the recommended users pop-up in its bottom-sheet form. Before each test a
 * user with uid 700 is signed in and the experiment flag is set; both are undone after. Each test
 * has the server recommend one user, taps the Me tab entry, and polls until the fragment tagged
 * RecommendUserModalViewFragment shows that user's name in the first row of user_rv. Two tests
 * close the sheet in different ways and count the recommendation_notify close events in AppLog by
 * their enter_method. The third blocks the user from the profile a card opens, then waits for the
 * card's follow label to change.
 */
package com.ss.android.ugc.aweme.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.abmock.ABTestManager;
import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import server.ApiServer;

/** The recommended users' pop-up in its bottom-sheet form (experiment "recommend_user_dialog_modal_view"), from the Me tab's entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class RecommendUserModalViewTest {
    // Started per test and stopped in the teardown.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        User me = new User();
        // The signed-in account whose recommendations the pop-up loads.
        me.setUid("700");
        AccountProxyService.getUserService().setCurUser(me);
        ABTestManager.getInstance().setValue("recommend_user_dialog_modal_view", true);
    }

    @After
    public void stopServer() {
        // The teardown undoes what setup did, flag first and then user, before the server stops.
        ABTestManager.getInstance().setValue("recommend_user_dialog_modal_view", null);
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    private static Fragment popup(MainActivity main) {
        // This is null until the fragment is added and again after it is dismissed, which lets the
        // waits poll for both opening and closing.
        return main.getSupportFragmentManager().findFragmentByTag("RecommendUserModalViewFragment");
    }

    // Gives null when the row or its name view is not there yet, so the waits can poll before the
    // list fills.
    private static String name(MainActivity main, int position) {
        View row = MeTab.row(popup(main).getView().findViewById(R.id.user_rv), position);
        TextView name = row == null ? null : row.findViewById(R.id.recommend_friend_name);
        return name == null ? null : name.getText().toString();
    }

    /**
     * The sheet rises to half the screen with the recommended users; a touch on the dimmed background closes it,
     * and the close event names that way of closing.
     */
    @Test
    public void sheetShowsUsersAndClosesOnTouchOutside() throws Exception {
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"721\",\"sec_uid\":\"s721\",\"nickname\":\"Ada\"}").getAsJsonObject());
        MainActivity main = MeTab.clickEntry(R.id.main_me_recommend_users);
        // The view check is needed because the fragment can be found before its view exists.
        MeTab.waitFor(() -> popup(main) != null && popup(main).getView() != null && "Ada".equals(name(main, 0)));
        // Advancing the main looper's clock by 400 ms lets timed work, such as the sheet rising,
        // run before its height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View sheet = popup(main).getView().findViewById(R.id.bottom_sheet_fl);
        // Half the screen height, truncated to an int; for example, a 1920 px screen gives 960.
        assertEquals((int) (UIUtils.getScreenHeight(main) * 0.5f), sheet.getLayoutParams().height);
        // Clearing the events here means only the events from the close below are counted.
        AppLog.clearPendingEvents();
        // An ACTION_DOWN at (1, 1), near the top-left corner and away from the half-height sheet,
        // stands for a touch on the dimmed background.
        popup(main).getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MeTab.waitFor(() -> popup(main) == null);
        // Exactly one matching event is required, so a close logged twice also fails.
        assertEquals(1, AppLog.getPendingEvents().stream().filter(e -> e.name.equals("recommendation_notify")
                && "close".equals(e.params.optString("event_type")) && "click_fade".equals(e.params.optString("enter_method"))).count());
    }

    /** Back closes the sheet through its own close, whose event names back as the way of closing. */
    @Test
    public void backClosesTheSheetAsPressBack() throws Exception {
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"722\",\"sec_uid\":\"s722\",\"nickname\":\"Ben\"}").getAsJsonObject());
        MainActivity main = MeTab.clickEntry(R.id.main_me_recommend_users);
        MeTab.waitFor(() -> popup(main) != null && popup(main).getView() != null && "Ben".equals(name(main, 0)));
        AppLog.clearPendingEvents();
        ((DialogFragment) popup(main)).getDialog().onBackPressed();
        MeTab.waitFor(() -> popup(main) == null);
        assertEquals(1, AppLog.getPendingEvents().stream().filter(e -> e.name.equals("recommendation_notify")
                && "close".equals(e.params.optString("event_type")) && "press_back".equals(e.params.optString("enter_method"))).count());
    }

    /** A user blocked on the profile that a card opens is no longer followed on the card. */
    @Test
    public void aUserBlockedOnTheProfileACardOpensIsNoLongerFollowedThere() throws Exception {
        // follow_status 1 makes the card start out showing "Following".
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"723\",\"sec_uid\":\"s723\",\"nickname\":\"Cy\",\"follow_status\":1}").getAsJsonObject());
        MainActivity main = MeTab.clickEntry(R.id.main_me_recommend_users);
        MeTab.waitFor(() -> popup(main) != null && popup(main).getView() != null && "Cy".equals(name(main, 0)));
        View card = MeTab.row(popup(main).getView().findViewById(R.id.user_rv), 0);
        assertEquals("Following", ((TextView) card.findViewById(R.id.recommend_friend_follow)).getText().toString());
        // The avatar tap starts the profile; MeTab.nextIntent gives the started intent so the
        // activity can be built here.
        card.findViewById(R.id.recommend_friend_avatar).performClick();

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, MeTab.nextIntent(UserProfileActivity.class)).setup().get();
        // The header turns visible once the profile has loaded, which the block button needs
        // first.
        MeTab.waitFor(() -> profile.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.profile_block).performClick();
        // The positive button of the block confirm dialog carries out the block.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row is looked up again on each poll, since the list may rebind it after the block.
        MeTab.waitFor(() -> "Follow".equals(((TextView) MeTab.row(popup(main).getView().findViewById(R.id.user_rv), 0)
                .findViewById(R.id.recommend_friend_follow)).getText().toString()));
    }
}

/*
 * Drives the face-to-face friends page against a local ApiServer. Each test seeds the users met
 * through meet, opens the page from the Me tab through openPage, and checks follow state in the
 * rows and in the server's stored user through followStatus. Setup turns the face-to-face flag on
 * and signs in as uid 800, and teardown undoes both before stopping the server, so tests share
 * neither the account nor the flag. Two tests follow a user here, unfollow them elsewhere, then
 * reopen the page to check that the row shows the new state.
 */
package com.ss.android.ugc.aweme.face2face;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.notification.likeuserlist.LikeUserListActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Add friends face to face, from the Me tab's more sheet: the users met, followed from a row or from a user's card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class Face2FaceTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The flag lives in the shared preference cache, so it is set before any page opens and
        // cleared in stopServer, which keeps later tests from starting with it on.
        SharePrefCache.inst().getEnableFace2Face().setCache(true);
        User me = new User();
        me.setUid("800");
        // A current user with uid 800 is installed for the whole test and set back to null in
        // stopServer.
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        SharePrefCache.inst().getEnableFace2Face().setCache(false);
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** Me -> the more sheet -> face to face: the page with the users face to face with the account. */
    private RecyclerView openPage() throws Exception {
        MeTab.clickEntry(R.id.main_me_friends_more);
        // The more sheet is a dialog, so its face-to-face entry is found through the latest shown
        // dialog rather than the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.friends_more_face2face).performClick();
        // The click only records an intent; the page is built by hand from Robolectric's next
        // started intent.
        Face2FaceActivity page = Robolectric.buildActivity(Face2FaceActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.face_2_face_user_list);
        // Rows arrive asynchronously from the server, and row 1 is where every test finds the
        // single user it met, so the page counts as loaded once that row exists.
        MeTab.waitFor(() -> MeTab.row(list, 1) != null);
        return list;
    }

    private JsonObject meet(String uid, String nickname) {
        // The JSON is built by concatenation, so uid and nickname must hold no quotes. sec_uid is
        // "s" plus the uid (801 gives s801), and follow_status starts at 0.
        JsonObject user = JsonParser.parseString("{\"uid\":\"" + uid + "\",\"sec_uid\":\"s" + uid + "\",\"nickname\":\""
                + nickname + "\",\"follow_status\":0}").getAsJsonObject();
        server.friends.meetFace2Face(user);
        // The same object is returned, so a caller can add fields to it, as refusedFollowIsTold
        // does with second_verify_type.
        return user;
    }

    private int followStatus(String uid) {
        // Reads the server's stored copy, so a check sees what the follow request changed, not
        // what a row shows; the tests use 1 for followed and 0 for not.
        return server.profile.storedUser(uid).get("follow_status").getAsInt();
    }

    /** A row shows the user met; its follow button follows the user and then shows "Following". */
    @Test
    public void userMetIsFollowedFromTheRow() throws Exception {
        meet("801", "Ines");
        RecyclerView list = openPage();
        View row = MeTab.row(list, 1);
        assertEquals("Ines", ((TextView) row.findViewById(R.id.tv_user_nickname)).getText().toString());
        row.findViewById(R.id.face_2_face_follow_click_container).performClick();
        // The row is looked up again on every poll because the adapter may rebind a fresh view
        // after the follow.
        MeTab.waitFor(() -> "Following".equals(((TextView) MeTab.row(list, 1).findViewById(R.id.find_friends_follow_text)).getText().toString()));
        assertEquals(1, followStatus("801"));
    }

    /** A row's "Follow" for a user not yet followed is drawn in the light colour of status 0, readable on the dark page. */
    @Test
    public void followOfAUserNotFollowedIsLight() throws Exception {
        meet("806", "Ines");
        TextView follow = MeTab.row(openPage(), 1).findViewById(R.id.find_friends_follow_text);
        // Compared as resolved colour ints, so the row must use exactly this resource's colour.
        assertEquals(follow.getResources().getColor(R.color.core_relation_label_avatar_border), follow.getCurrentTextColor());
    }

    /** A user followed here and then unfollowed on the profile shows "Follow" when the page opens again. */
    @Test
    public void userUnfollowedOnTheProfileShowsFollowAgain() throws Exception {
        meet("804", "Ines");
        // A video by 804 is published so that openFeedAuthor has author 804's profile to open.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"9004\",\"author\":{\"uid\":\"804\",\"sec_uid\":\"s804\"},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        RecyclerView list = openPage();
        MeTab.row(list, 1).findViewById(R.id.face_2_face_follow_click_container).performClick();
        MeTab.waitFor(() -> followStatus("804") == 1);
        ((Activity) list.getContext()).finish();
        MeTab.idle();

        UserProfileActivity profile = MeTab.openFeedAuthor();
        TextView follow = profile.findViewById(R.id.profile_follow);
        // The profile must first show "Following", which proves it sees the follow made on the
        // face-to-face page before it unfollows.
        MeTab.waitFor(() -> "Following".equals(follow.getText().toString()));
        follow.performClick();
        MeTab.waitFor(() -> "Follow".equals(follow.getText().toString()));
        assertEquals(0, followStatus("804"));

        RecyclerView again = openPage();
        assertEquals("Follow", ((TextView) MeTab.row(again, 1).findViewById(R.id.find_friends_follow_text)).getText().toString());
    }

    /** A user followed here and then unfollowed from the likers list shows "Follow" when the page opens again. */
    @Test
    public void userUnfollowedFromTheLikersShowsFollowAgain() throws Exception {
        meet("805", "Ines");
        RecyclerView list = openPage();
        MeTab.row(list, 1).findViewById(R.id.face_2_face_follow_click_container).performClick();
        MeTab.waitFor(() -> followStatus("805") == 1);
        ((Activity) list.getContext()).finish();
        MeTab.idle();

        // A like by 805, already marked followed, puts Ines into the likers list with an unfollow
        // button.
        server.notice.addDigg(0, JsonParser.parseString("{\"uid\":\"805\",\"sec_uid\":\"s805\",\"nickname\":\"Ines\","
                + "\"follow_status\":1}").getAsJsonObject());
        MainActivity main = MeTab.clickEntry(R.id.main_me_like_users);
        LikeUserListActivity likers = Robolectric.buildActivity(LikeUserListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView likerList = likers.findViewById(R.id.like_user_list);
        // Two items are awaited for the one like; the test then takes the follow button from row
        // 0.
        MeTab.waitFor(() -> likerList.getAdapter().getItemCount() == 2);
        MeTab.row(likerList, 0).findViewById(R.id.follow).performClick();
        MeTab.waitFor(() -> followStatus("805") == 0);
        likers.finish();
        MeTab.idle();

        RecyclerView again = openPage();
        assertEquals("Follow", ((TextView) MeTab.row(again, 1).findViewById(R.id.find_friends_follow_text)).getText().toString());
    }

    /** A row opens the user's card, whose follow follows the user face to face. */
    @Test
    public void userCardFollowsTheUser() throws Exception {
        meet("802", "Jon");
        RecyclerView list = openPage();
        // Clicking a row, rather than its follow button, opens the user's card as a dialog; idle
        // lets it show.
        MeTab.row(list, 1).performClick();
        MeTab.idle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Jon", ((TextView) card.findViewById(R.id.face_2_face_dialog_nickname)).getText().toString());
        card.findViewById(R.id.face_2_face_dialog_follow).performClick();
        MeTab.waitFor(() -> followStatus("802") == 1);
        // The visible label is the first child of the follow-text container, so the text is read
        // from there.
        TextView followText = (TextView) ((ViewGroup) card.findViewById(R.id.face_2_face_dialog_follow_text)).getChildAt(0);
        MeTab.waitFor(() -> "Following".equals(followText.getText().toString()));
    }

    /** A face-to-face follow that the server refuses is told with the server's message; the user stays unfollowed. */
    @Test
    public void refusedFollowIsTold() throws Exception {
        // second_verify_type is added to the met user, which is the case the server refuses with
        // its message.
        meet("803", "Kai").addProperty("second_verify_type", "sms");
        RecyclerView list = openPage();
        MeTab.row(list, 1).performClick();
        MeTab.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.face_2_face_dialog_avatar).performClick();
        MeTab.waitFor(() -> "Please verify your account first".equals(ShadowToast.getTextOfLatestToast()));
        // The refused follow leaves the stored status at 0.
        assertEquals(0, followStatus("803"));
    }
}

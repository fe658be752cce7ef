/*
 * Robolectric tests that go from the main activity's home feed to another user's profile activity,
 * with a local ApiServer holding the data, and then check the header, follow and block changes,
 * the error-and-retry path and the recommendation cards. startServer publishes one feed item whose
 * author is uid 42 with sec_uid s42. The profile user for that uid is added separately, so a test
 * that never adds it reaches the not-found path. Every test seeds the server before calling
 * openAuthorsProfile, because the profile activity loads as soon as it is set up. Loads and
 * actions finish asynchronously, so each check waits with MeTab.waitFor before asserting.
 */
package com.ss.android.ugc.aweme.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.userservice.UserService;
import com.ss.android.ugc.aweme.userservice.api.FollowRequestParam;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Another user's profile, opened from the home feed's cell by the author's avatar (the profile route). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class UserProfileTest {
    // Assigned by startServer before each test and handed to MeTab.stopServer after it, so each
    // test works against the server set up for it.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The author's uid and sec_uid here must match the profile user added later, because the
        // avatar's route carries both ids from this item.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"9001\",\"desc\":\"sunset\","
                + "\"author\":{\"uid\":\"42\",\"sec_uid\":\"s42\"},\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // follower_status 1 marks the author as already following the account, which is why the header
    // offers "Follow back". follower_count 9999 lies one below 10000, so a single follow changes
    // how the count is written.
    private void addAuthor() {
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"42\",\"sec_uid\":\"s42\",\"nickname\":\"Ann\","
                + "\"signature\":\"hello\",\"following_count\":3,\"follower_count\":9999,\"follower_status\":1}").getAsJsonObject());
    }

    /** MainActivity -> the feed's first cell -> its author's avatar: the profile route's activity. */
    private static UserProfileActivity openAuthorsProfile() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so the feed starts loading
        // at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.main_feed_list);
        // The avatar can only be clicked once the feed list holds its first row.
        MeTab.waitFor(() -> list.getChildCount() > 0);
        MeTab.row(list, 0).findViewById(R.id.avatar).performClick();
        // The shadow records the intent that the click started without launching anything, so the
        // profile activity is built from that intent on the next lines.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The route puts uid 42 in the path and passes s42 as sec_user_id, with homepage_hot as
        // enter_from.
        assertEquals("aweme://user/profile/42?sec_user_id=s42&enter_from=homepage_hot", next.getDataString());
        return Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
    }

    // Casts whatever view has this id to TextView, so an id that is not a TextView fails with
    // ClassCastException, and a missing id fails with NullPointerException.
    private static String text(UserProfileActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void avatarOpensTheAuthorsProfileWhereFollowAndBlockChangeTheRelation() throws Exception {
        addAuthor();
        UserProfileActivity page = openAuthorsProfile();
        // The header becomes visible only after the profile has loaded, so every header assertion
        // waits for it first.
        MeTab.waitFor(() -> page.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        assertEquals("Ann", text(page, R.id.profile_nickname));
        assertEquals("hello", text(page, R.id.profile_signature));
        assertEquals("9999 followers", text(page, R.id.profile_follower_count));
        assertEquals("Follow back", text(page, R.id.profile_follow));

        // The author follows the account already, so following makes friends; the user service
        // tells the follow to its observers.
        List<Pair<FollowRequestParam, FollowStatus>> follows = new CopyOnWriteArrayList<>();
        // Subscribes before the click so the follow event is caught, and the CopyOnWriteArrayList
        // accepts adds from a thread other than the test's.
        UserService.getInstance(false).observeFollowStatus("42").subscribe(follows::add);
        page.findViewById(R.id.profile_follow).performClick();
        MeTab.waitFor(() -> text(page, R.id.profile_follow).equals("Friends"));
        // 9999 followers plus the new follow makes 10000, which the header writes as "1w
        // followers".
        assertEquals("1w followers", text(page, R.id.profile_follower_count));
        assertEquals(1, follows.size());
        assertEquals("42", follows.get(0).getFirst().userId);
        // A followStatus of 2 matches the "Friends" label, because the follow is mutual.
        assertEquals(2, follows.get(0).getSecond().followStatus);
        // Blocking first asks for confirmation in an AlertDialog; the positive button confirms it.
        page.findViewById(R.id.profile_block).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Block Ann?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeTab.waitFor(() -> text(page, R.id.profile_block).equals("Unblock"));
        assertEquals(View.GONE, page.findViewById(R.id.profile_follow).getVisibility());
        // After the block the follow button is gone and the count is back at 9999, so the block
        // also removed the follow made above.
        assertEquals("9999 followers", text(page, R.id.profile_follower_count));
        // Opened again, the profile still shows the block.
        UserProfileActivity again = Robolectric.buildActivity(UserProfileActivity.class, page.getIntent()).setup().get();
        // A new activity built from the same intent loads again from the server, so "Unblock" here
        // shows that the server kept the block.
        MeTab.waitFor(() -> again.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        assertEquals("Unblock", text(again, R.id.profile_block));
        // Unblocking goes straight through without a confirm dialog; the next wait depends on
        // that.
        page.findViewById(R.id.profile_block).performClick();
        MeTab.waitFor(() -> text(page, R.id.profile_block).equals("Block"));
        // The label returns to "Follow back": the author's follow of the account survives the
        // block and unblock, while the account's own follow is gone.
        assertEquals("Follow back", text(page, R.id.profile_follow));
    }

    @Test
    public void followHeldBackForASecondVerificationStaysUndoneWhenItFails() throws Exception {
        // A second_verify_type on the user makes the follow request fail with a verification
        // error, and the status line reports it.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"42\",\"sec_uid\":\"s42\",\"nickname\":\"Ann\","
                + "\"second_verify_type\":\"sms\"}").getAsJsonObject());
        UserProfileActivity page = openAuthorsProfile();
        MeTab.waitFor(() -> page.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.profile_follow).performClick();
        MeTab.waitFor(() -> page.findViewById(R.id.profile_status).getVisibility() == View.VISIBLE);
        assertEquals("Following this user needs a verification, which did not pass", text(page, R.id.profile_status));
        // The button still reads "Follow", so a failed follow leaves the relation unchanged.
        assertEquals("Follow", text(page, R.id.profile_follow));
    }

    @Test
    public void unknownUserShowsTheErrorAndATapLoadsAgain() throws Exception {
        // No user is added here, so the profile request fails and the status line shows the error
        // while the header stays hidden.
        UserProfileActivity page = openAuthorsProfile();
        TextView status = page.findViewById(R.id.profile_status);
        MeTab.waitFor(() -> status.getText().toString().contains("User not found"));
        assertEquals(View.GONE, page.findViewById(R.id.profile_header).getVisibility());

        // The user is added only after the failure, so the tap on the status line has to fetch the
        // profile again to succeed.
        addAuthor();
        status.performClick();
        MeTab.waitFor(() -> page.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void usersRecommendedBesideTheProfileShowAsCardsAndARemovedOneGoes() throws Exception {
        addAuthor();
        // Recommendations come from the friends side of the server, apart from the profile user.
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"77\",\"sec_uid\":\"s77\",\"nickname\":\"Cy\","
                + "\"recommend_reason\":\"Followed by Ann\"}").getAsJsonObject());
        UserProfileActivity page = openAuthorsProfile();
        RecyclerView cards = page.findViewById(R.id.profile_recommend_list);
        MeTab.waitFor(() -> cards.getVisibility() == View.VISIBLE && MeTab.row(cards, 0) != null);
        assertEquals("Cy", ((TextView) MeTab.row(cards, 0).findViewById(R.id.profile_recommend_name)).getText().toString());
        assertEquals("Followed by Ann", ((TextView) MeTab.row(cards, 0).findViewById(R.id.profile_recommend_reason)).getText().toString());
        // Removing the only card leaves the list empty, and the whole list is then hidden.
        MeTab.row(cards, 0).findViewById(R.id.profile_recommend_remove).performClick();
        MeTab.waitFor(() -> cards.getVisibility() == View.GONE);
    }

    @Test
    public void anUnfollowTakesTheRemarkNameOffTheHeader() throws Exception {
        // With follow_status 1 the account already follows Ann, and her remark_name takes the
        // nickname's place in the header.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"42\",\"sec_uid\":\"s42\",\"nickname\":\"Ann\","
                + "\"remark_name\":\"Mom\",\"follow_status\":1}").getAsJsonObject());
        UserProfileActivity page = openAuthorsProfile();
        MeTab.waitFor(() -> text(page, R.id.profile_follow).equals("Following"));
        assertEquals("Mom", text(page, R.id.profile_nickname));
        // Tapping "Following" unfollows without a dialog, and the header then falls back to the
        // plain nickname.
        page.findViewById(R.id.profile_follow).performClick();
        MeTab.waitFor(() -> text(page, R.id.profile_follow).equals("Follow"));
        assertEquals("Ann", text(page, R.id.profile_nickname));
    }

    @Test
    public void theShownUserIsNotAmongTheCardsRecommendedBesideIt() throws Exception {
        addAuthor();
        // The shown user 42 is also offered as a recommendation, next to user 77.
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"42\",\"sec_uid\":\"s42\",\"nickname\":\"Ann\"}").getAsJsonObject());
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"77\",\"sec_uid\":\"s77\",\"nickname\":\"Cy\"}").getAsJsonObject());
        UserProfileActivity page = openAuthorsProfile();
        RecyclerView cards = page.findViewById(R.id.profile_recommend_list);
        MeTab.waitFor(() -> cards.getVisibility() == View.VISIBLE && MeTab.row(cards, 0) != null);
        // Of the two recommended users only 77 remains, because the list drops the profile's own
        // user, leaving a count of 1.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("Cy", ((TextView) MeTab.row(cards, 0).findViewById(R.id.profile_recommend_name)).getText().toString());
    }

    @Test
    public void aCardOfAUserWhoFollowsTheAccountSaysFriendsOnceFollowed() throws Exception {
        addAuthor();
        // follow_status 0 with follower_status 1 means Dee follows the account but is not followed
        // back, hence the "Follow back" label.
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"78\",\"sec_uid\":\"s78\",\"nickname\":\"Dee\","
                + "\"follow_status\":0,\"follower_status\":1}").getAsJsonObject());
        UserProfileActivity page = openAuthorsProfile();
        RecyclerView cards = page.findViewById(R.id.profile_recommend_list);
        MeTab.waitFor(() -> cards.getVisibility() == View.VISIBLE && MeTab.row(cards, 0) != null);
        assertEquals("Follow back", ((TextView) MeTab.row(cards, 0).findViewById(R.id.profile_recommend_follow)).getText().toString());
        MeTab.row(cards, 0).findViewById(R.id.profile_recommend_follow).performClick();
        MeTab.waitFor(() -> "Friends".equals(((TextView) MeTab.row(cards, 0).findViewById(R.id.profile_recommend_follow)).getText().toString()));
    }

    @Test
    public void aRefusedFollowFromACardIsTold() throws Exception {
        addAuthor();
        // second_verify_type is given as the number 1 here, unlike "sms" for the header test, and
        // a follow from a card also fails on it.
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"79\",\"sec_uid\":\"s79\",\"nickname\":\"Ivy\","
                + "\"second_verify_type\":1}").getAsJsonObject());
        UserProfileActivity page = openAuthorsProfile();
        RecyclerView cards = page.findViewById(R.id.profile_recommend_list);
        MeTab.waitFor(() -> cards.getVisibility() == View.VISIBLE && MeTab.row(cards, 0) != null);
        MeTab.row(cards, 0).findViewById(R.id.profile_recommend_follow).performClick();
        MeTab.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please verify your account first", ShadowToast.getTextOfLatestToast());
        // A refused follow is reported by toast, and the card's button keeps its "Follow" label.
        assertEquals("Follow", ((TextView) MeTab.row(cards, 0).findViewById(R.id.profile_recommend_follow)).getText().toString());
    }
}

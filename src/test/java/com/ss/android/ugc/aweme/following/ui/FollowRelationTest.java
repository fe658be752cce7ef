/*
 * Drives the relation tabs opened from the Me tab's follower count against a local ApiServer,
 * which each test first seeds with users, suggestions, a guide or chats. The tests cover paging
 * with a failed next page, follow and unfollow from a row, the following search, suggested users
 * after the last page, unfollows and blocks on a row's profile showing back on the rows and tab
 * titles, remark names, the partner-app account-link bar and dialog, and the empty and failed
 * lists. page finds a tab's fragment among the tab fragment's children. open records each activity
 * in tabs, so the teardown can destroy them before signing out.
 */
package com.ss.android.ugc.aweme.following.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.jedi.arch.Fail;
import com.bytedance.router.SmartRouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.following.ui.adapter.FollowingSearchAdapter;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListTest;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;
import com.ss.android.ugc.vcd.account.AccountDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** The relation tabs from my follower count in the Me tab: followers page by page, a follow back from the list, the empty and failed lists. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FollowRelationTest {
    // Set before each test by MeTab.startServer and handed back to MeTab.stopServer after it.
    private ApiServer server;
    // Every activity open builds, in order; a test that ends one early takes it out itself, so the
    // teardown does not destroy it again.
    private final List<ActivityController<FollowRelationTabActivity>> tabs = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // Each test starts signed in as uid 50; tests that need counts or another account sign in
        // again before calling open.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\"}", User.class));
    }

    @After
    public void stopServer() {
        // The relation tabs still show: the user cache's last FollowStatus posts reach them while the account is signed in.
        MeTab.stopServer(server);
        // Their FollowStatus observers would go on hearing the user cache's posts in the next tests, signed out.
        tabs.forEach(ActivityController::destroy);
        // The next test signs in again in its own setup, so no account is carried over.
        AccountProxyService.userService().setCurUser(null);
    }

    // Seeds one user into both the shortVideoTools and profile stores. As these tests use it,
    // followStatus 1 with followerStatus 0 is a followed user who does not follow back, 0 with 1
    // is a fan not followed back, and 2 with 1 is a friend.
    private void addUser(String uid, String nickname, int followStatus, int followerStatus) {
        // The sec_uid is "s" plus the uid, so uid "7" gets "s7". The nickname is spliced into the
        // JSON as it is, so it must hold no quote or backslash.
        JsonObject user = JsonParser.parseString("{\"uid\":\"" + uid + "\",\"sec_uid\":\"s" + uid + "\",\"nickname\":\""
                + nickname + "\",\"follow_status\":" + followStatus + ",\"follower_status\":" + followerStatus + "}").getAsJsonObject();
        server.shortVideoTools.addUser(user);
        // The profile store gets its own deep copy, so a property later added through storedUser,
        // such as a remark name, changes only the profile store's user.
        server.profile.addUser(user.deepCopy());
    }

    // Looks a page up by class among the child fragments of the activity's first fragment, which
    // must be the FollowRelationTabFragment. The test fails with an AssertionError when no child
    // is of that type.
    public static BaseRelationFragment page(FollowRelationTabActivity activity, Class<?> type) {
        FollowRelationTabFragment tabs = (FollowRelationTabFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (BaseRelationFragment) fragment;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private FollowRelationTabActivity open() {
        // Always enters by the follower count, so the followers tab starts selected.
        Intent opened = shadowOf(MeTab.clickEntry(R.id.profile_follower_count)).getNextStartedActivity();
        tabs.add(Robolectric.buildActivity(FollowRelationTabActivity.class, opened).setup());
        // The controller stays in tabs for the teardown; the caller only gets the activity.
        return tabs.get(tabs.size() - 1).get();
    }

    @Test
    public void followersPageInAndOneIsFollowedBackFromTheList() throws Exception {
        // 22 fans with uids 0 to 21, plus Star, whom uid 50 follows but who does not follow back,
        // so Star is the only user on the followings list.
        for (int i = 0; i < 22; i++) {
            addUser(String.valueOf(i), "Fan " + i, 0, 1);
        }
        addUser("99", "Star", 1, 0);
        FollowRelationTabActivity activity = open();
        RecyclerView followers = page(activity, FollowerRelationFragment.class).requireView().findViewById(R.id.rv_list);
        RecyclerView followings = page(activity, FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        // The followings list has one user, and the wait is for two items.
        MeTab.waitFor(() -> followings.getAdapter().getItemCount() == 2);
        // At least 21 items are enough to go on, and all 22 fans are only required after the
        // retried page further down.
        MeTab.waitFor(() -> followers.getAdapter().getItemCount() >= 21);

        // A next page that fails keeps the rows and is asked again once the list is dragged.
        System.setProperty("aweme.api.host", "localhost:1");
        // Scrolling to position 20 brings the list's end into view, and reading a row afterwards
        // lets it ask for the next page from the unreachable host.
        followers.scrollToPosition(20);
        MeTab.row(followers, 0);
        FollowerRelationFragment fans = (FollowerRelationFragment) page(activity, FollowerRelationFragment.class);
        // The failure is read from the view model's list state, where loadMore turns into a Fail.
        MeTab.waitFor(() -> fans.relationViewModel().getState().getListState().getLoadMore() instanceof Fail);
        // The footer shows the page loading (posted before its failure) before the list is dragged.
        MeTab.idle();
        // The real port goes back before any drag, so only the retry reaches the server.
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        // Each pass drags once more and then checks, until the retried page has brought the
        // adapter up to all 22 fans.
        MeTab.waitFor(() -> {
            MeTab.drag(followers);
            return ((BaseRelationFragment.RelationAdapter) followers.getAdapter()).getUsers().size() == 22;
        });

        followers.scrollToPosition(0);
        // Row 0 is a fan not followed back, so its button offers "Follow back".
        TextView follow = MeTab.row(followers, 0).findViewById(R.id.relation_follow);
        assertEquals("Follow back", follow.getText().toString());
        follow.performClick();
        // Following a fan back makes them a friend, and the row's button then reads "Friends".
        MeTab.waitFor(() -> "Friends".equals(((TextView) MeTab.row(followers, 0).findViewById(R.id.relation_follow)).getText().toString()));
        // The follow's echo from the user cache comes in first, as it would before a person taps again (an unfollow within
        // its 200 ms has the echo set the row back).
        MeTab.settleUsers();
        // Unfollowed again, the fan is offered the follow back again.
        MeTab.row(followers, 0).findViewById(R.id.relation_follow).performClick();
        MeTab.waitFor(() -> "Follow back".equals(((TextView) MeTab.row(followers, 0).findViewById(R.id.relation_follow)).getText().toString()));
    }

    @Test
    public void aSearchShowsTheMatchingFollowingsAndClearingItShowsAllAgain() throws Exception {
        // Three followings, two of them with "Star" in the nickname; Starling (2, 1) is a friend.
        addUser("1", "Star", 1, 0);
        addUser("2", "Moon", 1, 0);
        addUser("3", "Starling", 2, 1);
        FollowRelationTabActivity activity = open();
        View page = page(activity, FollowingRelationFragment.class).requireView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Three users make four items in the adapter.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 4);

        ((TextView) page.findViewById(R.id.et_search_kw)).setText("STAR");
        // Typing swaps in a FollowingSearchAdapter. The upper-case "STAR" still finds Star and
        // Starling, so the match ignores case.
        MeTab.waitFor(() -> list.getAdapter() instanceof FollowingSearchAdapter);
        assertEquals(2, list.getAdapter().getItemCount());
        // Matches keep the list's order: Star at row 0 and Starling at row 1.
        assertEquals("Starling", ((TextView) MeTab.row(list, 1).findViewById(R.id.relation_name)).getText().toString());

        page.findViewById(R.id.btn_clear).performClick();
        // Clearing puts the RelationAdapter back, and it still holds all three users.
        MeTab.waitFor(() -> list.getAdapter() instanceof BaseRelationFragment.RelationAdapter);
        assertEquals(3, ((BaseRelationFragment.RelationAdapter) list.getAdapter()).getUsers().size());

        // A first letter that matches nobody says so, also after the list hears of the search's new state (posted to the main thread).
        ((TextView) page.findViewById(R.id.et_search_kw)).setText("x");
        // A one-slot array lets the lambda set a flag that the wait below can read.
        boolean[] heard = {false};
        ((FollowingRelationFragment) page(activity, FollowingRelationFragment.class)).viewModel().withState(state -> {
            heard[0] = true;
            // withState takes a Kotlin function, so the lambda must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        MeTab.waitFor(() -> heard[0]);
        MeTab.idle();
        // The status view must show its empty page, not the list.
        assertTrue(((DmtStatusView) page.findViewById(R.id.status_view)).isShowingEmpty());
    }

    @Test
    public void recommendedUsersFollowOnesOwnFollowersOnceAllAreIn() throws Exception {
        // One fan, and one suggested user, Sun (uid 7), who is on no list.
        addUser("1", "Fan", 0, 1);
        server.friends.recommend(JsonParser.parseString(
                "{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Sun\",\"follow_status\":0}").getAsJsonObject());
        FollowRelationTabActivity activity = open();
        RecyclerView followers = page(activity, FollowerRelationFragment.class).requireView().findViewById(R.id.rv_list);
        // Two extras: the "Suggested for you" row and Sun, which come after the one fan as rows 1
        // and 2.
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followers.getAdapter()).getExtras().size() == 2);

        assertEquals("Fan", ((TextView) MeTab.row(followers, 0).findViewById(R.id.relation_name)).getText().toString());
        assertEquals("Suggested for you", ((TextView) MeTab.row(followers, 1)).getText().toString());
        TextView follow = MeTab.row(followers, 2).findViewById(R.id.relation_follow);
        assertEquals("Sun", ((TextView) MeTab.row(followers, 2).findViewById(R.id.relation_name)).getText().toString());
        follow.performClick();
        // The wait only checks that the button no longer reads "Follow"; the new label is not
        // pinned down.
        MeTab.waitFor(() -> !"Follow".equals(((TextView) MeTab.row(followers, 2).findViewById(R.id.relation_follow)).getText().toString()));
    }

    @Test
    public void theRecommendedUsersWaitForTheFollowingsLastPage() throws Exception {
        // 22 followings, more than the first page of 20 that the wait below expects.
        for (int i = 0; i < 22; i++) {
            addUser(String.valueOf(i), "Star " + i, 1, 0);
        }
        server.friends.recommend(JsonParser.parseString(
                "{\"uid\":\"77\",\"sec_uid\":\"s77\",\"nickname\":\"Sun\",\"follow_status\":0}").getAsJsonObject());
        RecyclerView followings = page(open(), FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        BaseRelationFragment.RelationAdapter adapter = (BaseRelationFragment.RelationAdapter) followings.getAdapter();
        MeTab.waitFor(() -> adapter.getUsers().size() == 20);
        // No suggestions come while the list still has pages to load.
        assertEquals(0, adapter.getExtras().size());
        // An unfollow keeps its row, and the next page still starts after the first one's users.
        MeTab.row(followings, 0).findViewById(R.id.relation_follow).performClick();
        // The unfollowed row stays on the list and now offers "Follow".
        MeTab.waitFor(() -> "Follow".equals(((TextView) MeTab.row(followings, 0).findViewById(R.id.relation_follow)).getText().toString()));

        // Scrolling to position 20 and reading a row lets the list ask for the next page.
        followings.scrollToPosition(20);
        MeTab.row(followings, 0);
        // Exactly 22 users, not 21 or 23, shows that the next page started after the first page's
        // 20 despite the unfollow. The two extras, the header and Sun, only come with that last
        // page.
        MeTab.waitFor(() -> adapter.getUsers().size() == 22 && adapter.getExtras().size() == 2);
    }

    @Test
    public void anUnfollowOnARowsProfileShowsOnTheRowBackOnTheList() throws Exception {
        addUser("1", "Star", 1, 0);
        RecyclerView followings = page(open(), FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        // One followed user, Star, as row 0.
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followings.getAdapter()).getUsers().size() == 1);
        unfollowOnRowsProfile(followings, 0);
    }

    /** The row at [position] opens its profile, whose "Following" unfollows; back on the list, the row offers "Follow". */
    private static void unfollowOnRowsProfile(RecyclerView followings, int position) throws InterruptedException {
        // Tapping a row starts the profile activity, and unfollowOnNextProfile builds it from that
        // intent.
        MeTab.row(followings, position).performClick();
        unfollowOnNextProfile();
        // The list stayed open the whole time, so the change has to reach the row in place.
        MeTab.waitFor(() -> "Follow".equals(((TextView) MeTab.row(followings, position).findViewById(R.id.relation_follow)).getText().toString()));
    }

    /** The profile the app opened last: its "Following" unfollows, and it is closed. */
    private static void unfollowOnNextProfile() throws InterruptedException {
        // Builds the profile from the last UserProfileActivity intent and sets it up the way the
        // system would start it.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, MeTab.nextIntent(UserProfileActivity.class)).setup().get();
        TextView follow = profile.findViewById(R.id.profile_follow);
        // The profile must have loaded the followed user before its button is used.
        MeTab.waitFor(() -> "Following".equals(follow.getText().toString()));
        // The profile's user reaches UserRepository first, as before a person taps (compared after the unfollow set the row's
        // user to 0, it would come out as a follow and set the row back).
        MeTab.settleUsers();
        follow.performClick();
        MeTab.waitFor(() -> "Follow".equals(follow.getText().toString()));
        // Finished so the caller goes on as if back on the list.
        profile.finish();
    }

    /** A followings page left behind no longer writes its users into the user cache, which names the chats. */
    @Test
    public void aLeftFollowingsPageNoLongerPutsARemarkABlockTookOffBackOnTheChat() throws Exception {
        // Users that no other test follows or blocks.
        addUser("84", "Ann", 1, 0);
        // Bea gets no remark; her unfollow is the change to the user cache that comes after Ann's
        // block.
        addUser("85", "Bea", 1, 0);
        // Ann's remark is set only in the profile store's copy, the one that addUser deep-copied.
        server.profile.storedUser("84").addProperty("remark_name", "Mom");
        // A message from Ann gives the chat list a session with her name on it.
        server.im.receive("84", "Ann", "hi");
        RecyclerView followings = page(open(), FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followings.getAdapter()).getUsers().size() == 2);
        // The only activity is taken out of tabs and destroyed now, so its page is gone before the
        // block and the teardown does not destroy it a second time.
        tabs.remove(0).pause().stop().destroy();

        // Ann's block takes her remark off in the user cache; Bea's unfollow then changes Bea there.
        MeTab.blockOnProfile(followings.getContext(), "84");
        // The route to uid 85's profile must open, and that intent is what unfollowOnNextProfile
        // builds.
        assertTrue(SmartRouter.buildRoute(followings.getContext(), "aweme://user/profile/85").open());
        unfollowOnNextProfile();
        // The first chat row must read Ann's nickname, not the remark "Mom" that the followings
        // page had loaded for her.
        assertEquals("Ann", ((TextView) MeTab.row(SessionListTest.sessions(1), 0).findViewById(R.id.im_session_name)).getText().toString());
    }

    @Test
    public void anUnfollowOnTheListOrOnARowsProfileTakesTheRemarkNameOffTheRow() throws Exception {
        addUser("61", "Ann", 1, 0);
        addUser("62", "Bea", 1, 0);
        server.profile.storedUser("61").addProperty("remark_name", "Mom");
        server.profile.storedUser("62").addProperty("remark_name", "Nan");
        RecyclerView followings = page(open(), FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followings.getAdapter()).getUsers().size() == 2);
        // The row shows the remark name in place of the nickname.
        assertEquals("Mom", ((TextView) MeTab.row(followings, 0).findViewById(R.id.relation_name)).getText().toString());
        MeTab.row(followings, 0).findViewById(R.id.relation_follow).performClick();
        MeTab.waitFor(() -> "Follow".equals(((TextView) MeTab.row(followings, 0).findViewById(R.id.relation_follow)).getText().toString()));
        // After the unfollow, the same row shows the nickname "Ann".
        assertEquals("Ann", ((TextView) MeTab.row(followings, 0).findViewById(R.id.relation_name)).getText().toString());

        assertEquals("Nan", ((TextView) MeTab.row(followings, 1).findViewById(R.id.relation_name)).getText().toString());
        // The second row has its remark taken off by an unfollow on its profile, not on the list.
        unfollowOnRowsProfile(followings, 1);
        assertEquals("Bea", ((TextView) MeTab.row(followings, 1).findViewById(R.id.relation_name)).getText().toString());
    }

    @Test
    public void aBlockOnARowsProfileShowsTheEndedFollowOnTheRowBackOnTheList() throws Exception {
        addUser("41", "Star", 1, 0);
        RecyclerView followings = page(open(), FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followings.getAdapter()).getUsers().size() == 1);
        MeTab.row(followings, 0).performClick();
        // Builds the profile that the row's tap started.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, MeTab.nextIntent(UserProfileActivity.class)).setup().get();
        MeTab.waitFor(() -> "Following".equals(((TextView) profile.findViewById(R.id.profile_follow)).getText().toString()));
        // As in unfollowOnNextProfile: the profile's user reaches UserRepository before the block.
        MeTab.settleUsers();
        TextView block = profile.findViewById(R.id.profile_block);
        block.performClick();
        // Confirms the block with the alert dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The profile button reads "Unblock" once the block is done.
        MeTab.waitFor(() -> "Unblock".equals(block.getText().toString()));
        profile.finish();
        // Lets the posted change reach the list before its row is read.
        MeTab.idle();
        // The block ended the follow, so the row offers "Follow".
        assertEquals("Follow", ((TextView) MeTab.row(followings, 0).findViewById(R.id.relation_follow)).getText().toString());
    }

    @Test
    public void aBlockOnARowsProfileTakesTheRemarkNameOff() throws Exception {
        // A friend (2, 1) who shows on the followers list, with the remark "Mom" in the profile
        // store.
        addUser("63", "Ann", 2, 1);
        server.profile.storedUser("63").addProperty("remark_name", "Mom");
        RecyclerView followers = page(open(), FollowerRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followers.getAdapter()).getUsers().size() == 1);
        assertEquals("Mom", ((TextView) MeTab.row(followers, 0).findViewById(R.id.relation_name)).getText().toString());
        MeTab.row(followers, 0).performClick();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, MeTab.nextIntent(UserProfileActivity.class)).setup().get();
        TextView block = profile.findViewById(R.id.profile_block);
        // The profile shows the remark until the block.
        MeTab.waitFor(() -> "Mom".equals(((TextView) profile.findViewById(R.id.profile_nickname)).getText().toString()));
        block.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeTab.waitFor(() -> "Unblock".equals(block.getText().toString()));
        // The block takes the remark off the profile too.
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.profile_nickname)).getText().toString());
        profile.finish();

        // A second open of the tabs still shows "Ann", not "Mom".
        RecyclerView again = page(open(), FollowerRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) again.getAdapter()).getUsers().size() == 1);
        assertEquals("Ann", ((TextView) MeTab.row(again, 0).findViewById(R.id.relation_name)).getText().toString());
    }

    @Test
    public void theFollowersTabTakesTheCountTheListAnswers() throws Exception {
        addUser("36", "Fan", 0, 1);
        addUser("37", "Fan too", 0, 1);
        // Signed in again with follower_count 1 against two seeded fans, so "Followers 2" can only
        // come from the list's answer.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\",\"follower_count\":1}", User.class));
        FollowRelationTabActivity activity = open();
        TextView title = activity.findViewById(R.id.follow_relation_tab_follower);
        MeTab.waitFor(() -> "Followers 2".equals(title.getText().toString()));
    }

    @Test
    public void aFollowBackOnTheFollowersPageKeepsTheCountTheListAnswered() throws Exception {
        // Users that no other test follows.
        addUser("38", "Fan", 0, 1);
        addUser("39", "Fan too", 0, 1);
        // follower_count 1 against two fans, as in the test above.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\",\"follower_count\":1}", User.class));
        FollowRelationTabActivity activity = open();
        TextView title = activity.findViewById(R.id.follow_relation_tab_follower);
        RecyclerView followers = page(activity, FollowerRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> "Followers 2".equals(title.getText().toString()));
        // Follows back the first fan.
        MeTab.row(followers, 0).findViewById(R.id.relation_follow).performClick();
        // No following_count is given, so "Following 1" is the follow back being counted.
        MeTab.waitFor(() -> "Following 1".equals(((TextView) activity.findViewById(R.id.follow_relation_tab_following)).getText().toString()));
        // The followers title keeps the list's 2 and does not fall back to the account's 1.
        assertEquals("Followers 2", title.getText().toString());
    }

    @Test
    public void aBlockOnAFollowingsProfileTakesOneFromTheFollowingTitle() throws Exception {
        // A user that no other test follows or blocks.
        addUser("43", "Star", 1, 0);
        // following_count 1 matches the one seeded following.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\",\"following_count\":1}", User.class));
        FollowRelationTabActivity activity = open();
        TextView title = activity.findViewById(R.id.follow_relation_tab_following);
        RecyclerView followings = page(activity, FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followings.getAdapter()).getUsers().size() == 1);
        assertEquals("Following 1", title.getText().toString());
        MeTab.row(followings, 0).performClick();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, MeTab.nextIntent(UserProfileActivity.class)).setup().get();
        MeTab.waitFor(() -> "Following".equals(((TextView) profile.findViewById(R.id.profile_follow)).getText().toString()));
        TextView block = profile.findViewById(R.id.profile_block);
        block.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MeTab.waitFor(() -> "Unblock".equals(block.getText().toString()));
        profile.finish();
        // The block ends the follow, so the title drops from 1 to 0 once the profile is left.
        MeTab.waitFor(() -> "Following 0".equals(title.getText().toString()));
    }

    @Test
    public void anUnfollowOnTheFollowingTabTakesOneFromItsTitle() throws Exception {
        // Users that no other test follows or unfollows.
        addUser("31", "Star", 1, 0);
        addUser("32", "Moon", 1, 0);
        // following_count 2 matches the two seeded followings.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\",\"following_count\":2}", User.class));
        FollowRelationTabActivity activity = open();
        TextView title = activity.findViewById(R.id.follow_relation_tab_following);
        RecyclerView followings = page(activity, FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followings.getAdapter()).getUsers().size() == 2);
        assertEquals("Following 2", title.getText().toString());
        MeTab.row(followings, 0).findViewById(R.id.relation_follow).performClick();
        // Unfollowing row 0 takes the title from 2 to 1.
        MeTab.waitFor(() -> "Following 1".equals(title.getText().toString()));
    }

    @Test
    public void aFollowBackOnAFollowerShowsOnTheFollowersSuggestedRowToo() throws Exception {
        // A user that no other test follows.
        addUser("45", "Eve", 0, 1);
        // Eve is both a fan and the suggested user, so she shows twice on the followers page: at
        // row 0 and, after the header, at row 2.
        server.friends.recommend(JsonParser.parseString(
                "{\"uid\":\"45\",\"sec_uid\":\"s45\",\"nickname\":\"Eve\",\"follow_status\":0,\"follower_status\":1}").getAsJsonObject());
        // following_count 3, so one follow back should make the title read 4.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\",\"following_count\":3}", User.class));
        FollowRelationTabActivity activity = open();
        RecyclerView followers = page(activity, FollowerRelationFragment.class).requireView().findViewById(R.id.rv_list);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followers.getAdapter()).getExtras().size() == 2);
        MeTab.row(followers, 0).findViewById(R.id.relation_follow).performClick();
        MeTab.waitFor(() -> "Friends".equals(((TextView) MeTab.row(followers, 0).findViewById(R.id.relation_follow)).getText().toString()));
        // The suggested row for the same uid shows the follow back as well.
        assertEquals("Eve", ((TextView) MeTab.row(followers, 2).findViewById(R.id.relation_name)).getText().toString());
        assertEquals("Friends", ((TextView) MeTab.row(followers, 2).findViewById(R.id.relation_follow)).getText().toString());
        // The follow back adds one to the following title: 3 becomes 4.
        assertEquals("Following 4", ((TextView) activity.findViewById(R.id.follow_relation_tab_following)).getText().toString());
    }

    @Test
    public void aSuggestedUserFollowedOnTheFollowersPageShowsFollowedOnTheFollowingPageToo() throws Exception {
        // Users that no other test follows: a friend on both pages, and one suggested under both.
        addUser("46", "Fay", 2, 1);
        // Gus is seeded only in the profile store, so he is on neither list and shows only as a
        // suggestion.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"48\",\"sec_uid\":\"s48\",\"nickname\":\"Gus\",\"follow_status\":0}").getAsJsonObject());
        server.friends.recommend(JsonParser.parseString(
                "{\"uid\":\"48\",\"sec_uid\":\"s48\",\"nickname\":\"Gus\",\"follow_status\":0}").getAsJsonObject());
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\",\"following_count\":1}", User.class));
        FollowRelationTabActivity activity = open();
        RecyclerView followers = page(activity, FollowerRelationFragment.class).requireView().findViewById(R.id.rv_list);
        RecyclerView followings = page(activity, FollowingRelationFragment.class).requireView().findViewById(R.id.rv_list);
        // Both pages have Fay at row 0, then the header, then Gus at row 2.
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followers.getAdapter()).getExtras().size() == 2);
        MeTab.waitFor(() -> ((BaseRelationFragment.RelationAdapter) followings.getAdapter()).getExtras().size() == 2);
        assertEquals("Gus", ((TextView) MeTab.row(followers, 2).findViewById(R.id.relation_name)).getText().toString());
        MeTab.row(followers, 2).findViewById(R.id.relation_follow).performClick();
        // Gus does not follow back, so a follow reads "Following", not "Friends".
        MeTab.waitFor(() -> "Following".equals(((TextView) MeTab.row(followers, 2).findViewById(R.id.relation_follow)).getText().toString()));
        assertEquals("Gus", ((TextView) MeTab.row(followings, 2).findViewById(R.id.relation_name)).getText().toString());
        // The followings page's suggested Gus row changes as well, without being touched.
        assertEquals("Following", ((TextView) MeTab.row(followings, 2).findViewById(R.id.relation_follow)).getText().toString());
        // following_count 1 becomes 2 with Gus.
        assertEquals("Following 2", ((TextView) activity.findViewById(R.id.follow_relation_tab_following)).getText().toString());
    }

    /** Signs in a user registered from the partner app and opens its followings, the server offering the account-link bar. */
    private View openAsPartnerAppUser(int popupType) throws Exception {
        addUser("1", "Star", 1, 0);
        // popupType sets how the guide is offered: with 0 the bar shows first, and with 1 the
        // dialog opens at once. bar_title labels the bar and title heads the dialog.
        server.profile.setVcdGuide(3, JsonParser.parseString("{\"popup_type\":" + popupType + ",\"account_popup\":{\"bar_title\":\"Link your accounts\","
                + "\"title\":\"Move your account\",\"text\":\"\"}}").getAsJsonObject());
        // The register_from value marks this user as registered from the partner app, and the user
        // is signed in before open, so the page sees it.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"5\",\"register_from\":\"hotsoon\"}", User.class));
        return page(open(), FollowingRelationFragment.class).requireView();
    }

    /** The account-link dialog shows, with the bar's popup; it is closed again. */
    private static void assertLinkDialogShows() throws Exception {
        // The dialog is waited for, since it is shown only after the guide's answer.
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's title comes from the popup's "title", not from the bar's bar_title.
        assertEquals("Move your account", ((TextView) dialog.findViewById(R.id.grj)).getText().toString());
        dialog.dismiss();
        // Dismissed and idled so nothing of the dialog is left pending for the next step.
        MeTab.idle();
    }

    @Test
    public void aPartnerAppAccountIsOfferedTheLinkUnderItsFollowings() throws Exception {
        View bar = openAsPartnerAppUser(0).findViewById(R.id.vcd_bottom_view);
        // With popup type 0 the bar shows on the followings page.
        MeTab.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        // The bar's first child carries bar_title.
        assertEquals("Link your accounts", ((TextView) ((ViewGroup) bar).getChildAt(0)).getText().toString());

        // A tap on the bar opens the dialog.
        bar.performClick();
        assertLinkDialogShows();
    }

    @Test
    public void aGuideOfPopupTypeOneOpensTheLinkDialogAtOnce() throws Exception {
        View page = openAsPartnerAppUser(1);
        assertLinkDialogShows();
        // With type 1 the dialog opens without a tap, and the bar stays gone.
        assertEquals(View.GONE, page.findViewById(R.id.vcd_bottom_view).getVisibility());
    }

    @Test
    public void anEmptyListSaysSoAndAFailedOneOffersARetry() throws Exception {
        // No users are seeded, so the followers list answers empty.
        FollowRelationTabActivity activity = open();
        DmtStatusView empty = page(activity, FollowerRelationFragment.class).requireView().findViewById(R.id.status_view);
        MeTab.waitFor(empty::isShowingEmpty);
        BaseRelationFragment followings = page(activity, FollowingRelationFragment.class);
        DmtStatusView failed = followings.requireView().findViewById(R.id.status_view);
        // The search state's first pass shows the empty page before any answer: wait for the first load's own end,
        // else its late answer shows the empty page over the error.
        MeTab.waitFor(followings::isDataLoaded);

        // Nothing answers on port 1.
        System.setProperty("aweme.api.host", "localhost:1");
        // A refresh against the unreachable host fails, and the status view must show its error
        // page with the retry.
        followings.onRefresh();
        MeTab.waitFor(failed::isShowingError);
    }
}

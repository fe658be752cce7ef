package com.ss.android.ugc.aweme.friends.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.jedi.arch.Loading;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.DetailFragment;
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.SearchUserListViewModel;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The find-friends page, reached from the Me tab's entry: the recommended users, their removal, the user search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FindFriendsTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    private MainActivity main;

    /** Takes the pages off, which ends their view models and their syncs with the shared user cache. */
    @After
    public void stopServer() {
        if (main != null) {
            ViewGroup page = main.findViewById(R.id.main_me_page);
            if (page.getChildCount() > 0) {
                FragmentManager pages = FragmentManager.findFragment(page.getChildAt(0)).getParentFragmentManager();
                while (pages.popBackStackImmediate()) {
                    MeTab.idle();
                }
            }
        }
        MeTab.stopServer(server);
        ABTestManager.getInstance().setValue("user_recommend_card_enhance", null);
        ABTestManager.getInstance().setValue("show_remark_icon_style", null);
        SettingsManager.getInstance().setValue("contact_permission_dialog", null);
    }

    private View open() {
        main = MeTab.clickEntry(R.id.main_me_find_friends);
        return main.findViewById(R.id.main_me_page);
    }

    private static JsonObject user(String uid, String nickname) {
        return JsonParser.parseString("{\"uid\":\"" + uid + "\",\"sec_uid\":\"s" + uid + "\",\"nickname\":\"" + nickname
                + "\",\"unique_id\":\"" + nickname.toLowerCase() + "\"}").getAsJsonObject();
    }

    private static String name(RecyclerView list, int position) {
        View row = MeTab.row(list, position);
        TextView name = row == null ? null : row.findViewById(R.id.find_friends_user_name);
        if (name == null && row != null) {
            name = row.findViewById(R.id.recommend_friend_name);
        }
        if (name == null && row != null) {
            name = row.findViewById(R.id.tv_username);
        }
        return name == null ? null : name.getText().toString();
    }

    /** With the enhanced card, an unfollowed user's row offers to stop recommending the user. */
    @Test
    public void recommendedUserIsRemovedFromTheList() throws Exception {
        ABTestManager.getInstance().setValue("user_recommend_card_enhance", 1);
        server.friends.recommend(user("501", "Bea"));
        server.friends.recommend(user("502", "Cid"));
        View page = open();
        RecyclerView list = page.findViewById(R.id.find_friends_recommend_list);
        MeTab.waitFor(() -> "Cid".equals(name(list, 1)));
        assertEquals("Bea", name(list, 0));
        View block = MeTab.row(list, 0).findViewById(R.id.find_friends_block);
        assertEquals(View.VISIBLE, block.getVisibility());
        block.performClick();
        MeTab.waitFor(() -> "Cid".equals(name(list, 0)) && list.getAdapter().getItemCount() == 2);
    }

    /** A row's follow button follows the user; the row then shows the user as followed, and a tap on the row opens the profile. */
    @Test
    public void recommendedUserIsFollowedFromTheRow() throws Exception {
        server.friends.recommend(user("511", "Dan"));
        View page = open();
        RecyclerView list = page.findViewById(R.id.find_friends_recommend_list);
        MeTab.waitFor(() -> "Dan".equals(name(list, 0)));
        MeTab.row(list, 0).findViewById(R.id.find_friends_follow).performClick();
        MeTab.waitFor(() -> "Following".equals(((TextView) MeTab.row(list, 0).findViewById(R.id.find_friends_follow_text)).getText().toString()));
        MeTab.row(list, 0).performClick();
        assertTrue(Shadows.shadowOf(main).getNextStartedActivity().getDataString().startsWith("aweme://user/profile/511"));
    }

    /** A user who follows the account is marked so and offered "Follow back"; following back makes them friends and drops the mark. */
    @Test
    public void followerIsFollowedBack() throws Exception {
        JsonObject follower = user("512", "Eli");
        follower.addProperty("follower_status", 1);
        server.friends.recommend(follower);
        View page = open();
        RecyclerView list = page.findViewById(R.id.find_friends_recommend_list);
        MeTab.waitFor(() -> "Eli".equals(name(list, 0)));
        TextView button = MeTab.row(list, 0).findViewById(R.id.find_friends_follow_text);
        assertEquals("Follow back", button.getText().toString());
        assertEquals(View.VISIBLE, MeTab.row(list, 0).findViewById(R.id.find_friends_label).getVisibility());
        MeTab.row(list, 0).findViewById(R.id.find_friends_follow).performClick();
        MeTab.waitFor(() -> "Friends".equals(((TextView) MeTab.row(list, 0).findViewById(R.id.find_friends_follow_text)).getText().toString()));
        assertEquals(View.GONE, MeTab.row(list, 0).findViewById(R.id.find_friends_label).getVisibility());
    }

    /** A recommended user's videos show as covers in the row; a cover opens that video's detail page. */
    @Test
    public void recommendedUsersVideoOpensItsDetail() throws Exception {
        JsonObject poster = user("513", "Flo");
        poster.add("recommend_aweme_items", JsonParser.parseString("[{\"aweme_id\":\"9513\"}]"));
        server.friends.recommend(poster);
        View page = open();
        RecyclerView list = page.findViewById(R.id.find_friends_recommend_list);
        MeTab.waitFor(() -> "Flo".equals(name(list, 0)));
        RecyclerView videos = MeTab.row(list, 0).findViewById(R.id.find_friends_videos);
        assertEquals(View.VISIBLE, videos.getVisibility());
        MeTab.row(videos, 0).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(started.getDataString().startsWith("aweme://aweme/detail/9513"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        MeTab.idle();
        DetailPageFragment feed = (DetailPageFragment) ((DetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.detail_container)).getChildFragmentManager().getFragments().get(0);
        assertEquals("9513", feed.getCurrentAweme().getAid());
    }

    /** Touching the field opens the search; the users whose names hold the words typed show instead of the recommended ones; "Clear" empties the field. */
    @Test
    public void searchShowsTheUsersFound() throws Exception {
        server.shortVideoTools.addUser(user("601", "Dora"));
        server.shortVideoTools.addUser(user("602", "Eli"));
        View page = open();
        EditText input = page.findViewById(R.id.find_friends_search_input);
        input.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        RecyclerView found = page.findViewById(R.id.find_friends_search_list);
        MeTab.waitFor(() -> found.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.find_friends_recommend).getVisibility());
        input.setText("dor");
        MeTab.waitFor(() -> "Dora".equals(name(found, 0)) && found.getAdapter().getItemCount() == 2);
        page.findViewById(R.id.find_friends_search_clear).performClick();
        MeTab.waitFor(() -> input.getText().length() == 0);
        page.findViewById(R.id.find_friends_search_cancel).performClick();
        MeTab.waitFor(() -> page.findViewById(R.id.find_friends_recommend).getVisibility() == View.VISIBLE);
    }

    private RecyclerView search(View page, String words) {
        EditText input = page.findViewById(R.id.find_friends_search_input);
        input.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        MeTab.idle();
        input.setText(words);
        return page.findViewById(R.id.find_friends_search_list);
    }

    /** A keyword typed while the users of the one before are still loading shows its own users once they come. */
    @Test
    public void keywordTypedWhileTheLastOneLoadsShowsItsUsers() throws Exception {
        server.shortVideoTools.addUser(user("641", "Jon"));
        server.shortVideoTools.addUser(user("642", "Kim"));
        View page = open();
        RecyclerView found = page.findViewById(R.id.find_friends_search_list);
        SearchUserListViewModel users = ((FindFriendsJediFragment) FragmentManager.findFragment(found)).searchViewModel();
        // The requests wait until the new keyword has been set, the way a slow answer would.
        CountDownLatch keywordSet = MeTab.holdIo();
        try {
            search(page, "jon");
            MeTab.waitFor(() -> users.getState().getListState().getRefresh() instanceof Loading);
            ((EditText) page.findViewById(R.id.find_friends_search_input)).setText("kim");
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        users.withState(state -> {
            keywordSet.countDown();
            return Unit.INSTANCE;
        });
        MeTab.waitFor(() -> "Kim".equals(name(found, 0)));
    }

    /** A keyword typed while the last keyword's next page loads shows only its own users: the late page is dropped. */
    @Test
    public void keywordTypedWhileTheNextPageLoadsShowsOnlyItsUsers() throws Exception {
        for (int i = 0; i < 15; i++) {
            server.shortVideoTools.addUser(user(String.valueOf(661 + i), (i < 3 ? "Ann" : "Al") + i));
        }
        View page = open();
        RecyclerView found = search(page, "a");
        SearchUserListViewModel users = ((FindFriendsJediFragment) FragmentManager.findFragment(found)).searchViewModel();
        MeTab.waitFor(() -> users.getState().getListState().getList().size() == 10);
        // The second page of "a" waits until "ann" is typed, the way a slow answer would.
        CountDownLatch released = MeTab.holdIo();
        try {
            MeTab.waitFor(() -> {
                found.scrollToPosition(10);
                MeTab.drag(found);
                return users.getState().getListState().getLoadMore() instanceof Loading;
            });
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        ((EditText) page.findViewById(R.id.find_friends_search_input)).setText("ann");
        MeTab.waitFor(() -> users.getState().getListState().getList().size() == 3);
        released.countDown();
        MeTab.waitFor(() -> !(users.getState().getListState().getLoadMore() instanceof Loading));
        assertEquals(3, users.getState().getListState().getList().size());
        assertEquals("Ann2", name(found, 2));
    }

    /** A found user's row button follows the user, whose row then shows the user as followed. */
    @Test
    public void foundUserIsFollowedFromTheSearchRow() throws Exception {
        JsonObject gil = user("611", "Gil");
        server.shortVideoTools.addUser(gil);
        server.profile.addUser(gil);
        RecyclerView found = search(open(), "gil");
        MeTab.waitFor(() -> "Gil".equals(name(found, 0)));
        MeTab.row(found, 0).findViewById(R.id.btn_follow).performClick();
        MeTab.waitFor(() -> server.profile.storedUser("611").has("follow_status") && server.profile.storedUser("611").get("follow_status").getAsInt() == 1);
        MeTab.waitFor(() -> "Following".equals(((TextView) ((ViewGroup) MeTab.row(found, 0).findViewById(R.id.btn_follow)).getChildAt(0)).getText().toString()));
    }

    /** A followed user is found by the remark name the account gave. */
    @Test
    public void followedUserIsFoundByItsRemarkName() throws Exception {
        JsonObject lou = user("651", "Lou");
        lou.addProperty("follow_status", 1);
        lou.addProperty("remark_name", "Teacher");
        server.shortVideoTools.addUser(lou);
        server.profile.addUser(lou);
        RecyclerView found = search(open(), "teach");
        MeTab.waitFor(() -> {
            TextView id = MeTab.row(found, 0) == null ? null : MeTab.row(found, 0).findViewById(R.id.tv_aweme_id);
            return id != null && id.getText().toString().contains("lou");
        });
    }

    /** A tap on a found user's row opens the user's profile. */
    @Test
    public void foundUserRowOpensTheProfile() throws Exception {
        server.shortVideoTools.addUser(user("621", "Hal"));
        RecyclerView found = search(open(), "hal");
        MeTab.waitFor(() -> "Hal".equals(name(found, 0)));
        MeTab.row(found, 0).performClick();
        MeTab.idle();
        android.content.Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.aweme.profile.ui.UserProfileActivity", opened.getComponent().getClassName());
        assertTrue(opened.toUri(0).contains("621"));
    }

    /** A follow from a search row that the server refuses is told. */
    @Test
    public void refusedFollowFromTheSearchRowIsTold() throws Exception {
        JsonObject guarded = user("631", "Ivy");
        guarded.addProperty("second_verify_type", 1);
        server.shortVideoTools.addUser(guarded);
        server.profile.addUser(guarded);
        RecyclerView found = search(open(), "ivy");
        MeTab.waitFor(() -> "Ivy".equals(name(found, 0)));
        MeTab.row(found, 0).findViewById(R.id.btn_follow).performClick();
        MeTab.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please verify your account first", ShadowToast.getTextOfLatestToast());
    }

    /** With no user to recommend, the page shows its empty text instead of loading on. */
    @Test
    public void noRecommendedUserShowsTheEmptyText() throws Exception {
        DmtStatusView status = open().findViewById(R.id.status_view);
        MeTab.waitFor(status::isShowingEmpty);
    }

    /** A list that fails to load shows the error page; a tap on it loads the list again. */
    @Test
    public void failedLoadIsRetriedFromTheErrorPage() throws Exception {
        MeTab.stopServer(server);
        View page = open();
        DmtStatusView status = page.findViewById(R.id.status_view);
        MeTab.waitFor(status::isShowingError);
        server = MeTab.startServer();
        server.friends.recommend(user("701", "Fay"));
        RecyclerView list = page.findViewById(R.id.find_friends_recommend_list);
        View error = null;
        for (int i = 0; i < status.getChildCount(); i++) {
            if (status.getChildAt(i).getVisibility() == View.VISIBLE) {
                error = status.getChildAt(i);
            }
        }
        error.performClick();
        assertTrue(status.isLoading());
        MeTab.waitFor(() -> "Fay".equals(name(list, 0)));
    }

    /**
     * Following a user known from the contacts offers the contact's name as the remark name; saving it names the row so.
     * Unfollowing takes the remark off: the reloaded list names the user by their nickname.
     */
    @Test
    public void followedContactGetsTheRemarkName() throws Exception {
        JsonObject contact = user("521", "Eve");
        contact.addProperty("contact_name", "Eve Doe");
        server.friends.recommend(contact);
        View page = open();
        RecyclerView list = page.findViewById(R.id.find_friends_recommend_list);
        MeTab.waitFor(() -> "Eve".equals(name(list, 0)));
        MeTab.row(list, 0).findViewById(R.id.find_friends_follow).performClick();
        MeTab.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Eve Doe", ((EditText) remark.findViewById(R.id.remark_edit_input)).getText().toString());
        remark.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MeTab.waitFor(() -> "Eve Doe".equals(name(list, 0)));

        MeTab.row(list, 0).findViewById(R.id.find_friends_follow).performClick();
        MeTab.waitFor(() -> "Eve".equals(name(list, 0)));
        main.getOnBackPressedDispatcher().onBackPressed();
        main.findViewById(R.id.main_me_find_friends).performClick();
        MeTab.idle();
        RecyclerView reloaded = main.findViewById(R.id.find_friends_recommend_list);
        MeTab.waitFor(() -> name(reloaded, 0) != null);
        assertEquals("Eve", name(reloaded, 0));
    }

    /** With the remark icon on (show_remark_icon_style 2), a followed user's row offers it; the remark name saved from it names the row so. */
    @Test
    public void followedUserGetsTheRemarkNameFromTheIcon() throws Exception {
        ABTestManager.getInstance().setValue("show_remark_icon_style", 2);
        JsonObject followed = user("522", "Gus");
        followed.addProperty("follow_status", 1);
        server.friends.recommend(followed);
        View page = open();
        RecyclerView list = page.findViewById(R.id.find_friends_recommend_list);
        MeTab.waitFor(() -> "Gus".equals(name(list, 0)));
        MeTab.row(list, 0).findViewById(R.id.find_friends_remark_icon).performClick();
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_edit_input)).setText("Gus Lee");
        remark.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MeTab.waitFor(() -> "Gus Lee".equals(name(list, 0)));
    }

    /** A follow the server refuses leaves the row's button as it was and tells why. */
    @Test
    public void refusedFollowIsToldAndTheRowStays() throws Exception {
        JsonObject guarded = user("531", "Fin");
        guarded.addProperty("second_verify_type", 1);
        server.friends.recommend(guarded);
        View page = open();
        RecyclerView list = page.findViewById(R.id.find_friends_recommend_list);
        MeTab.waitFor(() -> "Fin".equals(name(list, 0)));
        MeTab.row(list, 0).findViewById(R.id.find_friends_follow).performClick();
        MeTab.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Follow", ((TextView) MeTab.row(list, 0).findViewById(R.id.find_friends_follow_text)).getText().toString());
    }

    /**
     * Opening the page without the contacts permission asks for it; once it is denied, the next opening
     * offers the system settings instead.
     */
    @Test
    public void deniedContactsPermissionLeadsToTheSettings() throws Exception {
        open();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        MeTab.idle();
        main.getOnBackPressedDispatcher().onBackPressed();
        MeTab.idle();
        main.findViewById(R.id.main_me_find_friends).performClick();
        MeTab.idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("Allow access to contacts",
                ((TextView) offer.findViewById(R.id.alertTitle)).getText().toString());
    }

    /** The page kept open under the Me tab while Home is looked at asks for the contacts no more on the return. */
    @Test
    public void returnToTheMeTabDoesNotAskForTheContactsAgain() throws Exception {
        open();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        MeTab.idle();
        MeTab.homeAndBack(main, 3);
        assertTrue(main.findViewById(R.id.find_friends_recommend_list).isShown());
        assertEquals(request, Shadows.shadowOf(main).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** With the app's own consent asked first, allowing it goes on to the system's contacts request. */
    @Test
    public void allowedConsentAsksForTheContacts() throws Exception {
        SettingsManager.getInstance().setValue("contact_permission_dialog", true);
        open();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Find friends from contacts", ((TextView) consent.findViewById(R.id.alertTitle)).getText().toString());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MeTab.idle();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
    }
}

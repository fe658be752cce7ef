package com.ss.android.ugc.aweme.friends.friendlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.jedi.arch.Fail;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The friend list, reached from the Me tab's entry: the account's friends, a row opening the friend's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FriendListTest {
    private ApiServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    /** Takes the page off, which ends its view model and its syncs with the shared user cache. */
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
    }

    private static JsonObject user(String uid, String nickname) {
        return JsonParser.parseString("{\"uid\":\"" + uid + "\",\"sec_uid\":\"s" + uid + "\",\"nickname\":\"" + nickname
                + "\"}").getAsJsonObject();
    }

    private static String name(RecyclerView list, int position) {
        View row = MeTab.row(list, position);
        TextView name = row == null ? null : row.findViewById(R.id.friend_list_name);
        return name == null ? null : name.getText().toString();
    }

    /** 21 friends (a page holds 20), the list opened from the Me tab and its first page (20 rows and the footer) shown. */
    private RecyclerView openFirstPageOf21() throws Exception {
        for (int i = 0; i < 21; i++) {
            server.friends.addFriend(user(String.valueOf(800 + i), "Friend " + i));
        }
        main = MeTab.clickEntry(R.id.main_me_friend_list);
        RecyclerView list = main.findViewById(R.id.friend_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 21);
        return list;
    }

    /** Taps the row at [position], opens the profile it starts as friends and unfollows there; gives the follow button. */
    private TextView unfollowFromProfile(RecyclerView list, int position, String uid) throws Exception {
        MeTab.row(list, position).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("aweme://user/profile/" + uid, started.getDataString());
        TextView follow = Robolectric.buildActivity(UserProfileActivity.class, started).setup().get().findViewById(R.id.profile_follow);
        MeTab.waitFor(() -> "Friends".equals(follow.getText().toString()));
        follow.performClick();
        MeTab.waitFor(() -> "Follow back".equals(follow.getText().toString()));
        return follow;
    }

    /** The name on the list's last friend row, once scrolled to the end. */
    private static String lastName(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        String last = null;
        for (int i = 0; MeTab.row(list, i) != null; i++) {
            last = name(list, i) != null ? name(list, i) : last;
        }
        return last;
    }

    /** The friends show in the order the server gives them; a row opens that friend's profile. */
    @Test
    public void friendsAreListedAndARowOpensTheProfile() throws Exception {
        server.friends.addFriend(user("701", "Fay"));
        server.friends.addFriend(user("702", "Gus"));
        main = MeTab.clickEntry(R.id.main_me_friend_list);
        RecyclerView list = main.findViewById(R.id.friend_list);
        MeTab.waitFor(() -> "Gus".equals(name(list, 1)));
        assertEquals("Fay", name(list, 0));
        // A friend unfollowed and followed again is a friend again.
        TextView follow = unfollowFromProfile(list, 1, "702");
        follow.performClick();
        MeTab.waitFor(() -> "Friends".equals(follow.getText().toString()));
    }

    /** A friend the account gave a remark name is listed by that name, not the nickname. */
    @Test
    public void aFriendIsListedByTheRemarkName() throws Exception {
        JsonObject fay = user("701", "Fay");
        fay.addProperty("remark_name", "Mom");
        server.friends.addFriend(fay);
        main = MeTab.clickEntry(R.id.main_me_friend_list);
        RecyclerView list = main.findViewById(R.id.friend_list);
        MeTab.waitFor(() -> name(list, 0) != null);
        assertEquals("Mom", name(list, 0));
    }

    /** Home and back to the Me tab: the friend list still fills the tab, and back brings the profile and entries. */
    @Test
    public void friendListStaysAfterAnotherTab() throws Exception {
        server.friends.addFriend(user("701", "Fay"));
        main = MeTab.clickEntry(R.id.main_me_friend_list);
        MeTab.homeAndBack(main, 3);
        assertTrue(main.findViewById(R.id.main_me_page).isShown());
        assertFalse(main.findViewById(R.id.profile_my_header).isShown());
        RecyclerView list = main.findViewById(R.id.friend_list);
        MeTab.waitFor(() -> "Fay".equals(name(list, 0)));
        assertTrue(list.isShown());
        main.getOnBackPressedDispatcher().onBackPressed();
        MeTab.idle();
        assertTrue(main.findViewById(R.id.profile_my_header).isShown());
        assertTrue(main.findViewById(R.id.main_me_friend_list).isShown());
    }

    /** A next page that fails keeps the friends shown and is asked again once the list is dragged. */
    @Test
    public void failedNextPageIsAskedAgainOnADrag() throws Exception {
        RecyclerView list = openFirstPageOf21();
        System.setProperty("aweme.api.host", "localhost:1");
        FriendListFragment page = FragmentManager.findFragment(list);
        list.scrollToPosition(20);
        MeTab.drag(list);
        MeTab.waitFor(() -> page.getViewModel().getState().getListState().getLoadMore() instanceof Fail);
        MeTab.idle();
        assertEquals(21, list.getAdapter().getItemCount());
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        MeTab.waitFor(() -> {
            MeTab.drag(list);
            return list.getAdapter().getItemCount() == 22;
        });
    }

    /** A friend of the first page unfollowed from their profile: the next page still brings the friend after that page's last. */
    @Test
    public void nextPageAfterAnUnfollowBringsTheNextFriend() throws Exception {
        RecyclerView list = openFirstPageOf21();
        unfollowFromProfile(list, 0, "800");
        MeTab.idle();
        MeTab.waitFor(() -> {
            MeTab.drag(list);
            return "Friend 20".equals(lastName(list));
        });
    }

    /** With no friends, the empty state shows and the list's content is hidden. */
    @Test
    public void noFriendsShowsTheEmptyState() throws Exception {
        main = MeTab.clickEntry(R.id.main_me_friend_list);
        DmtStatusView status = main.findViewById(R.id.empty_view);
        MeTab.waitFor(status::isShowingEmpty);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_content).getVisibility());
    }

    /** A list that fails to load shows the error state. */
    @Test
    public void failedLoadShowsTheErrorState() throws Exception {
        MeTab.stopServer(server);
        main = MeTab.clickEntry(R.id.main_me_friend_list);
        DmtStatusView status = main.findViewById(R.id.empty_view);
        MeTab.waitFor(status::isShowingError);
        server = MeTab.startServer();
    }
}

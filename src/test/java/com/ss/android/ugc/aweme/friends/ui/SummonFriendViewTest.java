/*
 * Tests the @-mention view that the Me tab's entry places in the main page beside an EditText
 * title, against a local ApiServer and a signed-in user 700 set in setup and cleared in teardown.
 * The title and the SummonFriendView are found by position, as children 0 and 1 of the page's
 * first child, so a change of that order breaks every test here. Typing into the title drives the
 * view: after "@" it lists friends, letters after it either show the empty text or switch the list
 * to the search adapter, and a picked result is written into the title while the view hides.
 */
package com.ss.android.ugc.aweme.friends.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** @-mention from the Me tab's entry (the publish screen's title stand-in): "@" lists the friends, letters search them, a pick goes into the title. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SummonFriendViewTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The current user is set before any entry is clicked; signedOutShowsTheEmptyText clears
        // it again to reach the other case.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"700\",\"sec_uid\":\"s700\"}", User.class));
    }

    @After
    public void stopServer() {
        AccountProxyService.userService().setCurUser(null);
        MeTab.stopServer(server);
    }

    // sec_uid is derived from the uid, so uid "2" gets "sec2"; the tests vary only the uid, the
    // nickname and follow_status.
    private static JsonObject user(String uid, String nickname, int followStatus) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("sec_uid", "sec" + uid);
        user.addProperty("nickname", nickname);
        user.addProperty("follow_status", followStatus);
        return user;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) MeTab.row(list, position).findViewById(R.id.at_friend_name)).getText().toString();
    }

    @Test
    public void atListsFriendsAndSearchPicksOne() throws Exception {
        // Three users with follow_status 1, 2 and 0: after "@" only two are listed, Bob (2) before
        // Ann (1), while Bobby Z (0) turns up only through search.
        server.shortVideoTools.addUser(user("2", "Ann", 1));
        server.shortVideoTools.addUser(user("3", "Bob", 2));
        server.shortVideoTools.addUser(user("4", "Bobby Z", 0));
        MainActivity main = MeTab.clickEntry(R.id.main_me_at_friend);
        ViewGroup host = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_me_page)).getChildAt(0);
        EditText title = (EditText) host.getChildAt(0);
        SummonFriendView summon = (SummonFriendView) host.getChildAt(1);
        RecyclerView list = summon.findViewById(R.id.recyclerView);

        title.getText().append("Hi @");
        // Visibility and the count of two are waited on together, since the view can show before
        // the friends have arrived.
        MeTab.waitFor(() -> summon.getVisibility() == View.VISIBLE && summon.filteredCount() == 2);
        assertEquals("Bob", name(list, 0));
        assertEquals("Ann", name(list, 1));

        TextView empty = summon.findViewById(R.id.empty_error_tv);
        // "q" matches none of the friends, so the empty text shows; deleting it must bring back
        // the friend adapter with both rows and hide the empty text again.
        title.getText().append("q");
        MeTab.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        title.getText().delete(title.length() - 1, title.length());
        MeTab.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() == summon.getFriendsAdapter() && summon.filteredCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());

        // "Hi @bo" must switch the list to the search adapter, which returns both Bob and Bobby Z
        // in that order.
        title.getText().append("bo");
        MeTab.waitFor(() -> list.getAdapter() == summon.getSearchAdapter() && summon.getSearchAdapter().getBasicItemCount() == 2);
        assertEquals("Bob", name(list, 0));
        assertEquals("Bobby Z", name(list, 1));

        // Picking the second result replaces the typed "bo" with the full nickname plus a trailing
        // space: "Hi @bo" becomes "Hi @Bobby Z ".
        MeTab.row(list, 1).performClick();
        MeTab.idle();
        assertEquals("Hi @Bobby Z ", title.getText().toString());
        assertEquals(View.GONE, summon.getVisibility());
    }

    @Test
    public void titleStaysAfterHomeAndBack() {
        MainActivity main = MeTab.clickEntry(R.id.main_me_at_friend);
        title(main).getText().append("Sunset at the lake");
        MeTab.homeAndBack(main, 3);
        // The title is found again through title(main) after the round trips rather than through a
        // reference kept from before them.
        assertEquals("Sunset at the lake", title(main).getText().toString());
    }

    // Same position lookup as in atListsFriendsAndSearchPicksOne: child 0 of the page's first
    // child.
    private static EditText title(MainActivity main) {
        return (EditText) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_me_page)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void signedOutShowsTheEmptyText() throws Exception {
        // Cleared before the entry is clicked, so the view starts with no user; the empty text
        // must then show without anything typed.
        AccountProxyService.userService().setCurUser(null);
        MainActivity main = MeTab.clickEntry(R.id.main_me_at_friend);
        ViewGroup host = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_me_page)).getChildAt(0);
        SummonFriendView summon = (SummonFriendView) host.getChildAt(1);
        TextView empty = summon.findViewById(R.id.empty_error_tv);
        MeTab.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.summon_friend_empty), empty.getText().toString());
    }
}

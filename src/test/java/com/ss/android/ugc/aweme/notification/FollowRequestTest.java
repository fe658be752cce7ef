/*
 * Drives the follow-request page end to end against a local ApiServer that is started before each
 * test and stopped after it. Each test seeds the server's notice, profile and other stores, then
 * opens the page from the Inbox's follow-requests line. It approves or rejects rows and checks
 * both the rows and the server's own lists. The requests helper does the navigation and waits for
 * an exact row count. The paging tests seed more than 20 requests, so the page first shows 20 and
 * loads the rest when scrolled to its end. Some tests make a load fail by changing the
 * aweme.api.host system property, then restore the server's port to let the load succeed.
 */
package com.ss.android.ugc.aweme.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.following.ui.FollowRelationTabActivity;
import com.ss.android.ugc.aweme.following.ui.FollowRelationTabFragment;
import com.ss.android.ugc.aweme.following.ui.FollowerRelationFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatPanelTest;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.notification.followrequest.FollowRequestActivity;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The follow requests, from the Inbox's follow requests line: approve or reject each. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FollowRequestTest {
    // Holds the server for the current test. A new one is started in startServer, and the same
    // object is handed to MeTab.stopServer afterwards.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        // Some tests set a signed-in user, so it is cleared here so the next test starts with
        // none.
        AccountProxyService.userService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** MainActivity -> the Inbox tab -> its follow requests line -> the requests page, loaded. */
    private static RecyclerView requests(int count) throws InterruptedException {
        MainActivity main = MeTab.openInbox();
        View line = main.findViewById(R.id.news_follow_requests);
        MeTab.waitFor(line::isShown);
        // The click only starts an activity through the application. getNextStartedActivity
        // returns that intent, and setup runs the page's lifecycle on it so the page starts
        // loading.
        line.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FollowRequestActivity page = Robolectric.buildActivity(FollowRequestActivity.class, opened).setup().get();
        RecyclerView list = page.findViewById(R.id.follow_request_list);
        // Waits for exactly count rows, not at least that many. So a caller passing 20 with 21
        // requests seeded also checks that the first page stops at 20.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    // Returns the row's result label, which only shows once that row's request has been answered.
    private static TextView result(RecyclerView list, int position) {
        return MeTab.row(list, position).findViewById(R.id.follow_request_result);
    }

    @Test
    public void anApprovedRequestMakesAFollowerAndARejectedOneGoes() throws Exception {
        // Cy is already a fan before any request is answered, so the fans total checked below is
        // Cy plus the approved Bob, 2.
        server.notice.addFan(InboxTest.user("3", "Cy"), false);
        server.notice.addFollowRequest(InboxTest.user("1", "Ann"));
        server.notice.addFollowRequest(InboxTest.user("2", "Bob"));
        RecyclerView list = requests(2);
        // Bob, added last, is row 0, so the list puts the newest request first and Ann is row 1.
        assertEquals("Bob", ((TextView) MeTab.row(list, 0).findViewById(R.id.follow_request_name)).getText().toString());

        MeTab.row(list, 0).findViewById(R.id.follow_request_approve).performClick();
        MeTab.waitFor(() -> result(list, 0).isShown());
        assertEquals("Approved", result(list, 0).getText().toString());
        // After approval the reject button of the same row is gone and only the "Approved" label
        // stays.
        assertEquals(View.GONE, MeTab.row(list, 0).findViewById(R.id.follow_request_reject).getVisibility());
        MeTab.row(list, 1).findViewById(R.id.follow_request_reject).performClick();
        MeTab.waitFor(() -> result(list, 1).isShown());
        assertEquals("Rejected", result(list, 1).getText().toString());

        // Both answered requests leave the server's list. The fans list grows from 1 to 2 only
        // through Bob, who is placed first.
        assertEquals(0, server.notice.followRequests().size());
        assertEquals(2, server.notice.fans().size());
        assertEquals("Bob", server.notice.fans().get(0).get("nickname").getAsString());
        // Opens the fans page from the Me tab's fans entry and checks that its list holds one row,
        // Cy.
        FansDetailActivity fans = Robolectric.buildActivity(FansDetailActivity.class,
                shadowOf(MeTab.clickEntry(R.id.main_me_fans)).getNextStartedActivity()).setup().get();
        RecyclerView followers = fans.findViewById(R.id.fans_list);
        MeTab.waitFor(() -> followers.getAdapter().getItemCount() == 1);
        assertEquals("Cy", ((TextView) MeTab.row(followers, 0)).getText().toString());
    }

    @Test
    public void anApprovedRequesterCountsInMyFollowers() throws Exception {
        // Signs in uid 7 on the client with setCurUser and on the server with addUser and signIn,
        // so the profile's follower count belongs to this account.
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"7\",\"sec_uid\":\"s7\"}", User.class));
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Bo\"}").getAsJsonObject());
        server.profile.signIn("7");
        JsonObject ann = InboxTest.user("1", "Ann");
        ann.addProperty("sec_uid", "s1");
        server.notice.addFollowRequest(ann);
        RecyclerView list = requests(1);
        MeTab.row(list, 0).findViewById(R.id.follow_request_approve).performClick();
        MeTab.waitFor(() -> result(list, 0).isShown());

        // clickEntry opens the profile's follower count entry. The wait passes only once that view
        // reads "1 follower", the one approved request.
        TextView count = MeTab.clickEntry(R.id.profile_follower_count).findViewById(R.id.profile_follower_count);
        MeTab.waitFor(() -> "1 follower".equals(count.getText().toString()));
    }

    @Test
    public void anApprovedRequesterTheAccountFollowsIsAFriendInTheRelationTabs() throws Exception {
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"50\",\"sec_uid\":\"s50\"}", User.class));
        JsonObject ann = InboxTest.user("1", "Ann");
        ann.addProperty("sec_uid", "s1");
        // follow_status 1 marks Ann as someone the account follows, so approving her makes the
        // follow mutual. deepCopy gives the profile and notice stores their own objects, separate
        // from the one held by shortVideoTools.
        ann.addProperty("follow_status", 1);
        server.shortVideoTools.addUser(ann);
        server.profile.addUser(ann.deepCopy());
        server.notice.addFollowRequest(ann.deepCopy());
        RecyclerView list = requests(1);
        MeTab.row(list, 0).findViewById(R.id.follow_request_approve).performClick();
        MeTab.waitFor(() -> result(list, 0).isShown());

        // The controller is kept so the finally block can destroy the activity even when an
        // assertion fails.
        ActivityController<FollowRelationTabActivity> tabs = Robolectric.buildActivity(FollowRelationTabActivity.class,
                shadowOf(MeTab.clickEntry(R.id.profile_follower_count)).getNextStartedActivity()).setup();
        try {
            // The tab fragment is the activity's first fragment. The followers list is found among
            // its child fragments by type, not by position.
            FollowRelationTabFragment pages = (FollowRelationTabFragment) tabs.get().getSupportFragmentManager().getFragments().get(0);
            RecyclerView followers = pages.getChildFragmentManager().getFragments().stream()
                    .filter(FollowerRelationFragment.class::isInstance).findFirst().get().requireView().findViewById(R.id.rv_list);
            MeTab.waitFor(() -> followers.getAdapter().getItemCount() > 0);
            // The first follower row's relation button must read "Friends" once the request is
            // approved.
            assertEquals("Friends", ((TextView) MeTab.row(followers, 0).findViewById(R.id.relation_follow)).getText().toString());
        } finally {
            tabs.destroy();
        }
    }

    @Test
    public void anApprovedRequesterTheAccountFollowsIsAFriendInTheChat() throws Exception {
        // A uid of its own: no other test puts this user in the user cache.
        JsonObject ann = InboxTest.user("54", "Ann");
        ann.addProperty("sec_uid", "s54");
        ann.addProperty("follow_status", 1);
        server.shortVideoTools.addUser(ann);
        server.profile.addUser(ann.deepCopy());
        server.notice.addFollowRequest(ann.deepCopy());
        // A message from 54 gives the Inbox one chat session with Ann.
        server.im.receive("54", "Ann", "hello");
        MainActivity main = MeTab.openInbox();
        RecyclerView sessions = main.findViewById(R.id.im_session_list);
        // Also waits until the user cache holds 54, so the approval below happens after that
        // cached entry exists.
        MeTab.waitFor(() -> sessions.getAdapter().getItemCount() == 1 && JediRepositories.getUserCache().load("54") != null);
        View line = main.findViewById(R.id.news_follow_requests);
        MeTab.waitFor(line::isShown);
        line.performClick();
        FollowRequestActivity page = Robolectric.buildActivity(FollowRequestActivity.class,
                MeTab.nextIntent(FollowRequestActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.follow_request_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        MeTab.row(list, 0).findViewById(R.id.follow_request_approve).performClick();
        MeTab.waitFor(() -> result(list, 0).isShown());
        // Finishes the request page so the check runs on the Inbox's session list.
        page.finish();

        ChatPanelTest.assertCameraOpensTheRecorder(sessions, "54");
        // Clears the cached user 54 so the entry does not outlive this test.
        JediRepositories.getUserCache().store("54", null);
    }

    @Test
    public void aRequestAnsweredOnTheFirstPageLeavesTheNextPageItsRequest() throws Exception {
        // Seeds 21 requests, one more than a page. Newest first, so User 21 is at the top and User
        // 1 is left alone for the second page.
        for (int i = 1; i <= 21; i++) {
            server.notice.addFollowRequest(InboxTest.user(String.valueOf(i), "User " + i));
        }
        RecyclerView list = requests(20);
        // Approves User 21, the top row of the first page.
        MeTab.row(list, 0).findViewById(R.id.follow_request_approve).performClick();
        MeTab.waitFor(() -> result(list, 0).isShown());
        // Scrolling to the last row of the first page makes the list ask for the next page. The
        // returned row is unused; the call only follows the scroll.
        list.scrollToPosition(19);
        MeTab.row(list, 0);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        MeTab.row(list, 0);
        // The single request on the next page is User 1. Answering User 21 on the first page
        // therefore neither dropped nor repeated a row at the page boundary.
        assertEquals("User 1", ((TextView) list.getChildAt(list.getChildCount() - 1)
                .findViewById(R.id.follow_request_name)).getText().toString());
        // The rest of the first page answered too, the page opened again shows the request left.
        for (int i = 1; i < 20; i++) {
            // Each row is scrolled into view first, because findViewHolderForAdapterPosition only
            // finds rows that are laid out.
            list.scrollToPosition(i);
            MeTab.row(list, 0);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.follow_request_approve).performClick();
        }
        // 20 of the 21 requests are answered (row 0 earlier, rows 1 to 19 here), so the server
        // keeps 1.
        MeTab.waitFor(() -> server.notice.followRequests().size() == 1);
        // A newly opened page lists exactly that one left request, User 1.
        assertEquals("User 1", ((TextView) MeTab.row(requests(1), 0).findViewById(R.id.follow_request_name)).getText().toString());
    }

    /** A request that comes while the page is open waits for the next listing: the next page repeats no requester. */
    @Test
    public void aRequestMadeWhileThePageIsOpenLeavesTheNextPageAsItWas() throws Exception {
        for (int i = 1; i <= 21; i++) {
            server.notice.addFollowRequest(InboxTest.user(String.valueOf(i), "User " + i));
        }
        RecyclerView list = requests(20);
        JsonObject late = InboxTest.user("22", "User 22");
        // A request_time one second past the current time, in seconds, makes this request the
        // newest one. It is added after the first page has loaded.
        late.addProperty("request_time", System.currentTimeMillis() / 1000 + 1);
        server.notice.addFollowRequest(late);
        list.scrollToPosition(19);
        MeTab.row(list, 0);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 20);
        // The wait is for more than 20 rows, but exactly 21 are required. The late request must
        // not appear, and no requester from the first page may be repeated.
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollToPosition(20);
        MeTab.row(list, 0);
        // Position 20 must hold User 1, the only request past the first page as it was listed when
        // opened.
        assertEquals("User 1", ((TextView) list.findViewHolderForAdapterPosition(20).itemView
                .findViewById(R.id.follow_request_name)).getText().toString());
    }

    /** A next page that fails is asked again as that page, not the one after it. */
    @Test
    public void aNextPageThatFailedIsAskedAgainForItsOwnRequests() throws Exception {
        // Added from 45 down to 1, so User 1 is newest and first. User 21 is therefore the first
        // request of the second page, at position 20.
        for (int i = 45; i >= 1; i--) {
            server.notice.addFollowRequest(InboxTest.user(String.valueOf(i), "User " + i));
        }
        RecyclerView list = requests(20);
        // The status label sits next to the list, so it is looked up in the list's parent.
        TextView status = ((View) list.getParent()).findViewById(R.id.follow_request_status);
        // Moves the API host off the server's port so the next-page request fails. The wait on
        // "Couldn't load" confirms the failure.
        System.setProperty("aweme.api.host", "localhost:1");
        list.scrollToPosition(19);
        MeTab.row(list, 0);
        MeTab.waitFor(() -> status.getText().toString().startsWith("Couldn't load"));
        // Restores the server's port before the retry.
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        // The last row, answered, is drawn again and asks for the next page again.
        list.scrollToPosition(19);
        MeTab.row(list, 0);
        list.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.follow_request_approve).performClick();
        // Waits until a row is drawn and the next page has added rows past 20.
        MeTab.waitFor(() -> MeTab.row(list, 0) != null && list.getAdapter().getItemCount() > 20);
        list.scrollToPosition(20);
        MeTab.row(list, 0);
        // Pages hold 20, so the failed second page is Users 21 to 40. Finding User 21 at position
        // 20 shows the retry asked for that page again, not the third page starting at User 41.
        assertEquals("User 21", ((TextView) list.findViewHolderForAdapterPosition(20).itemView
                .findViewById(R.id.follow_request_name)).getText().toString());
    }

    /** A first page that failed is asked again by a tap on its "Tap to try again". */
    @Test
    public void aTapOnAFailedLoadAsksAgain() throws Exception {
        server.notice.addFollowRequest(InboxTest.user("1", "Ann"));
        View line = MeTab.openInbox().findViewById(R.id.news_follow_requests);
        MeTab.waitFor(line::isShown);
        line.performClick();
        // The host is changed after the click but before the page is built, so the page's very
        // first load fails.
        System.setProperty("aweme.api.host", "localhost:1");
        FollowRequestActivity page = Robolectric.buildActivity(FollowRequestActivity.class,
                MeTab.nextIntent(FollowRequestActivity.class)).setup().get();
        TextView status = page.findViewById(R.id.follow_request_status);
        MeTab.waitFor(() -> status.getText().toString().startsWith("Couldn't load the follow requests"));
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        status.performClick();
        RecyclerView list = page.findViewById(R.id.follow_request_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // After a successful retry the status label is hidden.
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void aRequestTheServerNoLongerHasIsToldAndTheRowKeepsItsButtons() throws Exception {
        server.notice.addFollowRequest(InboxTest.user("1", "Ann"));
        RecyclerView list = requests(1);
        // Ann takes her request back while the page shows it.
        server.notice.withdrawFollowRequest("1");
        // Approves a request the server no longer holds.
        MeTab.row(list, 0).findViewById(R.id.follow_request_approve).performClick();
        MeTab.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's error text is shown as a toast. The result label stays hidden, so the
        // approve and reject buttons remain.
        assertEquals("No follow request from user 1", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, result(list, 0).getVisibility());
    }
}

/*
 * Drives FansDetailActivity against a fresh ApiServer per test. Each test seeds followers,
 * recommended users or a chat on the server, opens the Me tab's fans entry through MeTab, and
 * builds the activity from the intent that MainActivity started. The list first holds the new
 * followers. The notice bar and a tap on row 0 then bring in all of them, with a retry after a
 * failed load. Further tests cover the recommended cards, following, removing, and a followed-back
 * user showing up as a friend in an Inbox chat.
 */
package com.ss.android.ugc.aweme.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.friends.ui.RecommendFriendItemView;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatPanelTest;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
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

import server.ApiServer;

/** The new followers page from the Me tab: the new ones, then, through the notice bar and the header, all. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class FansDetailTest {
    // Per test, so seeded followers and recommendations never carry over.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static String name(RecyclerView list, int position) {
        // The row view itself is cast to TextView, so this only works while each follower row is a
        // bare TextView.
        return ((TextView) MeTab.row(list, position)).getText().toString();
    }

    /** The page opened from the Me tab on the followers Old (seen), Ann and Bob (new). */
    private FansDetailActivity openWithOldAnnAndBob() throws Exception {
        // The boolean marks the follower as seen (true) or new (false): Old is seen, Ann and Bob
        // are new.
        server.notice.addFan(InboxTest.user("1", "Old"), true);
        server.notice.addFan(InboxTest.user("2", "Ann"), false);
        server.notice.addFan(InboxTest.user("3", "Bob"), false);
        MainActivity main = MeTab.clickEntry(R.id.main_me_fans);
        return Robolectric.buildActivity(FansDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theNewFollowersShowAndTheNoticeBarLeadsToAllOfThem() throws Exception {
        FansDetailActivity fans = openWithOldAnnAndBob();
        RecyclerView list = fans.findViewById(R.id.fans_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Two rows for the two new followers, with Bob, the one added last, first.
        assertEquals("Bob", name(list, 0));
        TextView notice = fans.findViewById(R.id.discover_notice_title);
        assertEquals("3 followers in all", notice.getText().toString());

        fans.findViewById(R.id.fans_notice).performClick();
        // The bar's tap brings the list to three rows at once, before any new fetch.
        assertEquals(3, list.getAdapter().getItemCount());
        MeTab.row(list, 0).performClick();
        // Both the list's adapter and fans.mAdapter must reach three, with Old last and the notice
        // bar gone.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 3 && fans.mAdapter.getItemCount() == 3);
        assertEquals("Old", name(list, 2));
        assertEquals(View.GONE, fans.findViewById(R.id.fans_notice).getVisibility());
    }

    /** A failed "See all followers" is asked again by a tap on the error, not the new ones, read by then. */
    @Test
    public void aTapOnAFailedLoadOfAllFollowersLoadsAllAgain() throws Exception {
        FansDetailActivity fans = openWithOldAnnAndBob();
        RecyclerView list = fans.findViewById(R.id.fans_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        fans.findViewById(R.id.fans_notice).performClick();
        // Port 1 is meant to fail, so the tap on row 0 ends in the error state.
        System.setProperty("aweme.api.host", "localhost:1");
        MeTab.row(list, 0).performClick();
        TextView status = fans.findViewById(R.id.fans_status);
        MeTab.waitFor(() -> status.getText().toString().startsWith("Couldn't load"));

        System.setProperty("aweme.api.host", "localhost:" + server.port());
        status.performClick();
        // Waits until loading has ended and mAdapter has moved off 2. This way the check cannot
        // pass on the state from before the retry.
        MeTab.waitFor(() -> !status.getText().toString().startsWith("Loading") && fans.mAdapter.getItemCount() != 2);
        assertEquals(3, fans.mAdapter.getItemCount());
        assertEquals(View.GONE, status.getVisibility());
    }

    /** A recreated page (rotation, dark mode) keeps the new followers, read by the first fetch. */
    @Test
    public void aRecreatedPageKeepsTheNewFollowers() throws Exception {
        // Only new followers. The recreated page has to keep both after the first fetch.
        server.notice.addFan(InboxTest.user("2", "Ann"), false);
        server.notice.addFan(InboxTest.user("3", "Bob"), false);
        MainActivity main = MeTab.clickEntry(R.id.main_me_fans);
        ActivityController<FansDetailActivity> controller =
                Robolectric.buildActivity(FansDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView first = controller.get().findViewById(R.id.fans_list);
        MeTab.waitFor(() -> first.getAdapter().getItemCount() == 2);
        // recreate() returns the controller, and get() returns the new instance.
        FansDetailActivity fans = controller.recreate().get();
        MeTab.idle();
        RecyclerView list = fans.findViewById(R.id.fans_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bob", name(list, 0));
        assertEquals(View.GONE, fans.findViewById(R.id.fans_status).getVisibility());
        // Destroyed explicitly because this test built its own controller.
        controller.destroy();
    }

    @Test
    public void recommendedUsersShowAsCardsUnderTheFollowersToFollowOrRemove() throws Exception {
        JsonObject eve = InboxTest.user("5", "Eve");
        // Only Eve carries a recommend_reason, so only her card's reason text is checked.
        eve.addProperty("recommend_reason", "Friend of Ann");
        server.friends.recommend(eve);
        server.friends.recommend(InboxTest.user("6", "Fay"));
        MainActivity main = MeTab.clickEntry(R.id.main_me_fans);
        FansDetailActivity fans = Robolectric.buildActivity(FansDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView cards = fans.findViewById(R.id.fans_recommend_list);
        MeTab.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, fans.findViewById(R.id.fans_recommend_title).getVisibility());
        View card = MeTab.row(cards, 0);
        assertEquals("Friend of Ann", ((TextView) card.findViewById(R.id.recommend_friend_reason)).getText().toString());
        // Clears queued starts so that the next started activity is the one from the card tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        card.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().startsWith("aweme://user/profile/5"));

        card.findViewById(R.id.recommend_friend_follow).performClick();
        // The follow reaches the server, which stores follow_status 1 for user 5.
        MeTab.waitFor(() -> server.profile.storedUser("5").has("follow_status"));
        assertEquals(1, server.profile.storedUser("5").get("follow_status").getAsInt());
        MeTab.row(cards, 1).findViewById(R.id.recommend_friend_remove).performClick();
        // The removed card disappears locally at once, before the server has recorded the dislike.
        assertEquals(1, cards.getAdapter().getItemCount());
        // The server keeps the removal: the page opened again shows Eve alone.
        MeTab.waitFor(() -> server.friends.disliked("6"));
        // A freshly opened page must load only Eve's card, which shows the removal came from the
        // server.
        RecyclerView again = Robolectric.buildActivity(FansDetailActivity.class,
                shadowOf(MeTab.clickEntry(R.id.main_me_fans)).getNextStartedActivity()).setup().get().findViewById(R.id.fans_recommend_list);
        MeTab.waitFor(() -> again.getAdapter().getItemCount() == 1);
    }

    /** "Follow back" on a card makes a friend the chat knows too: the Camera of their chat in the Inbox opens the recorder. */
    @Test
    public void aCardFollowedBackIsAFriendInTheChat() throws Exception {
        // A uid of its own: no other test puts this user in the user cache.
        server.friends.recommend(JsonParser.parseString(
                "{\"uid\":\"52\",\"sec_uid\":\"s52\",\"nickname\":\"Cid\",\"follower_status\":1}").getAsJsonObject());
        // An incoming message from 52 creates the Inbox session. The wait also requires user 52 to
        // be in the user cache.
        server.im.receive("52", "Cid", "hello");
        RecyclerView sessions = MeTab.openInbox().findViewById(R.id.im_session_list);
        MeTab.waitFor(() -> sessions.getAdapter().getItemCount() == 1 && JediRepositories.getUserCache().load("52") != null);

        MainActivity main = MeTab.clickEntry(R.id.main_me_fans);
        FansDetailActivity fans = Robolectric.buildActivity(FansDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView cards = fans.findViewById(R.id.fans_recommend_list);
        MeTab.waitFor(() -> cards.getAdapter().getItemCount() == 1);
        RecommendFriendItemView card = (RecommendFriendItemView) MeTab.row(cards, 0);
        card.findViewById(R.id.recommend_friend_follow).performClick();
        // follower_status 1 from the server means 52 already follows. After the follow-back, the
        // card's follow status is expected to be 2.
        MeTab.waitFor(() -> card.getData().getFollowStatus() == 2);
        fans.finish();

        // The session list from the Inbox opened earlier is reused to check that the chat's Camera
        // opens the recorder.
        ChatPanelTest.assertCameraOpensTheRecorder(sessions, "52");
        // Stores null for 52 so later tests start without this user in the cache.
        JediRepositories.getUserCache().store("52", null);
    }
}

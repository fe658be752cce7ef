/*
 * Checks the recommend-follow page opened from the Me tab: setup recommends Gus (uid 71, with a
 * reason) and Hal (uid 72), and publishes one video by Gus. The tests build
 * RecommendFollowActivity from the intent the entry starts, wait for the card list's item count,
 * and read card fields through the text helper. They cover the follow and remove buttons, the
 * "Follow back" label for a user who already follows the account, and paging after a removal.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The recommend-follow page from the Me tab: a card per recommended user with their videos; follow and remove. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class RecommendFollowTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"71\",\"sec_uid\":\"s71\",\"nickname\":\"Gus\","
                + "\"recommend_reason\":\"Friends with Ann\"}").getAsJsonObject());
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"72\",\"sec_uid\":\"s72\",\"nickname\":\"Hal\"}").getAsJsonObject());
        // Only Gus has a video, so the two cards differ by "1 video" against "0 videos".
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8201\",\"desc\":\"dune\",\"author\":{\"uid\":\"71\"}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // The text helper reads a child view's text on the row at the given adapter position, so it
    // fails if that row has no such view.
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) MeTab.row(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void cardsFollowAndRemoveTheirUser() throws Exception {
        Intent opened = shadowOf(MeTab.clickEntry(R.id.main_me_recommend_follow)).getNextStartedActivity();
        RecommendFollowActivity activity = Robolectric.buildActivity(RecommendFollowActivity.class, opened).setup().get();
        RecyclerView list = activity.findViewById(R.id.cj7);
        // Two recommended users give three adapter items.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Gus", text(list, 0, R.id.recommend_follow_name));
        assertEquals("Friends with Ann", text(list, 0, R.id.recommend_follow_reason));
        assertEquals("1 video", text(list, 0, R.id.recommend_follow_videos));
        // The video count is worded in the singular for 1 and in the plural for 0.
        assertEquals("0 videos", text(list, 1, R.id.recommend_follow_videos));

        MeTab.row(list, 0).findViewById(R.id.recommend_follow_btn).performClick();
        MeTab.waitFor(() -> text(list, 0, R.id.recommend_follow_btn).equals("Followed"));

        MeTab.row(list, 1).findViewById(R.id.recommend_follow_dislike).performClick();
        // Removing Hal drops one item, and Gus stays at the top.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Gus", text(list, 0, R.id.recommend_follow_name));
    }

    /** A recommended user who already follows the account is offered "Follow back". */
    @Test
    public void followerIsOfferedFollowBack() throws Exception {
        // Ivy is recommended after the two setup users, so she is the third card, at index 2, and
        // there are four items.
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"73\",\"sec_uid\":\"s73\",\"nickname\":\"Ivy\",\"follower_status\":1}").getAsJsonObject());
        Intent opened = shadowOf(MeTab.clickEntry(R.id.main_me_recommend_follow)).getNextStartedActivity();
        RecyclerView list = Robolectric.buildActivity(RecommendFollowActivity.class, opened).setup().get().findViewById(R.id.cj7);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Ivy", text(list, 2, R.id.recommend_follow_name));
        // follower_status 1 turns the button label into "Follow back"; clicking it still ends in
        // "Followed".
        assertEquals("Follow back", text(list, 2, R.id.recommend_follow_btn));
        MeTab.row(list, 2).findViewById(R.id.recommend_follow_btn).performClick();
        MeTab.waitFor(() -> text(list, 2, R.id.recommend_follow_btn).equals("Followed"));
    }

    /** The page opens at its first card; after a card of the first page is removed, the next page starts with the user that followed the first page. */
    @Test
    public void nextPageAfterARemovalSkipsNoUser() throws Exception {
        // Twenty more users, uids 900 to 919, push the list past its first page, so a later page
        // has to load.
        for (int i = 0; i < 20; i++) {
            server.friends.recommend(JsonParser.parseString("{\"uid\":\"" + (900 + i) + "\"}").getAsJsonObject());
        }
        Intent opened = shadowOf(MeTab.clickEntry(R.id.main_me_recommend_follow)).getNextStartedActivity();
        RecyclerView list = Robolectric.buildActivity(RecommendFollowActivity.class, opened).setup().get().findViewById(R.id.cj7);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 21);
        // The page opens at its first card.
        assertEquals(0, list.getChildAdapterPosition(MeTab.row(list, 0)));
        // Removing a card of the first page shifts what is left of it by one, the case in which a
        // paging offset could skip a user.
        MeTab.row(list, 1).findViewById(R.id.recommend_follow_dislike).performClick();
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        MeTab.row(list, 0);
        // Scrolling near the end makes the page load more, so the count grows past 20.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 20);
        // Index 19 must hold uid 918, the user after the first page, which shows the removal did
        // not make the next page skip anyone.
        assertEquals("918", ((RecommendFollowStruct) ((RecommendFollowAdapter) list.getAdapter()).getItem(19)).getUserId());
    }
}

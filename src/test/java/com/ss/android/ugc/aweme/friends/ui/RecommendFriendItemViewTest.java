/*
 * Builds RecommendFriendItemView cards directly on a plain Robolectric activity, each bound to a
 * User parsed from one JSON fixture, and checks the follow button against a local ApiServer. A tap
 * must report one action to the card's listener and change the label at once; the bound User's
 * follow_status and the server's stored record then follow, and a second tap undoes both. When the
 * server does not know the user, the label must fall back and the status stay 0. The followClicks
 * map and the actions list are shared by every card one test builds.
 */
package com.ss.android.ugc.aweme.friends.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.ApiServer;

/** The recommended user's card that notification, IM and the familiar feed show: its follow button's rules. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFriendItemViewTest {
    /**
     * follower_status 1 with no follow_status: the card must label this user "Follow back" before
     * any tap.
     */
    private static final String ANN = "{\"uid\":\"42\",\"sec_uid\":\"s42\",\"nickname\":\"Ann\",\"follower_status\":1,"
            + "\"recommend_reason\":\"Follows you\"}";
    private ApiServer server;
    private Activity activity;
    /**
     * Handed to every card the test builds; the refusal test waits for uid 42 to leave it once the
     * server has answered.
     */
    private final HashMap<String, Boolean> followClicks = new HashMap<>();
    private final List<Integer> actions = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /**
     * The listener asserts it gets the very User bound here, not an equal copy, and records each
     * action code in the order the card reports them.
     */
    private RecommendFriendItemView card(User user) {
        RecommendFriendItemView card = new RecommendFriendItemView(activity, followClicks, true, false);
        card.setListener((action, item, position, view, extra) -> {
            assertSame(user, item);
            actions.add(action);
        });
        card.setData(user);
        return card;
    }

    private static String follow(RecommendFriendItemView card) {
        return ((TextView) card.findViewById(R.id.recommend_friend_follow)).getText().toString();
    }

    @Test
    public void followTapFollowsTheUserAndCardsOfTheSameUserShowIt() throws Exception {
        JsonObject stored = JsonParser.parseString(ANN).getAsJsonObject();
        // The stored JsonObject is the server's own record, so its follow_status can be read after
        // each tap to see what the server was told.
        server.profile.addUser(stored);
        User ann = new Gson().fromJson(ANN, User.class);
        RecommendFriendItemView card = card(ann);
        assertEquals("Ann", ((TextView) card.findViewById(R.id.recommend_friend_name)).getText().toString());
        assertEquals("Follow back", follow(card));

        card.findViewById(R.id.recommend_friend_follow).performClick();
        assertEquals(List.of(100), actions);
        // The label changes before the server answers; the wait is for the bound User to be
        // updated, after which the stored record must agree with it.
        MeTab.waitFor(() -> ann.getFollowStatus() == 2);
        assertEquals(2, stored.get("follow_status").getAsInt());
        assertEquals("Friends", follow(card));
        // Another card of the host, bound to the user as the list had it, shows the follow too.
        assertEquals("Friends", follow(card(new Gson().fromJson(ANN, User.class))));

        card.findViewById(R.id.recommend_friend_follow).performClick();
        MeTab.waitFor(() -> ann.getFollowStatus() == 0);
        assertEquals(0, stored.get("follow_status").getAsInt());
        assertEquals("Follow back", follow(card));
    }

    @Test
    public void followThatTheServerRefusesIsTakenBack() throws Exception {
        // This user is never added to the server, so its follow request cannot succeed.
        User unknown = new Gson().fromJson(ANN, User.class);
        RecommendFriendItemView card = card(unknown);
        card.findViewById(R.id.recommend_friend_follow).performClick();
        // Right after the tap the label already shows the follow; only after uid 42 leaves
        // followClicks must it read "Follow back" again with the status back at 0.
        assertEquals("Friends", follow(card));
        MeTab.waitFor(() -> !followClicks.containsKey("42"));
        assertEquals("Follow back", follow(card));
        assertEquals(0, unknown.getFollowStatus());
    }
}

/*
 * Checks the order and paging of the recent-friends page that RecentFriendsFetcher builds from the
 * test server's users. Each test starts a fresh ApiServer before it runs and stops it afterwards,
 * so the only users the fetch can see are the ones that test adds.
 */
package com.ss.android.ugc.aweme.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.friends.model.RecentFriendModel;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** The @-mention's recent friends: the followed users in one page, mutual friends first. */
@RunWith(RobolectricTestRunner.class)
public class RecentFriendsFetcherTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /**
     * Builds the user JSON the server stores; sec_uid is "sec" plus the uid, and follow_status is
     * the value the expected order depends on.
     */
    private static JsonObject user(String uid, String nickname, int followStatus) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("sec_uid", "sec" + uid);
        user.addProperty("nickname", nickname);
        user.addProperty("follow_status", followStatus);
        return user;
    }

    @Test
    public void mutualFriendsComeFirstInFollowOrder() {
        // Bob and Eve carry follow_status 2, Ann and Dan 1, and Cid 0; the assertion below expects
        // the two with 2 first, then the two with 1, each pair in the order it was added, and Cid
        // left out.
        server.shortVideoTools.addUser(user("2", "Ann", 1));
        server.shortVideoTools.addUser(user("3", "Bob", 2));
        server.shortVideoTools.addUser(user("4", "Cid", 0));
        server.shortVideoTools.addUser(user("5", "Dan", 1));
        server.shortVideoTools.addUser(user("6", "Eve", 2));

        // blockingFirst waits on the test thread for the first emitted page, so the assertions run
        // on a finished result.
        RecentFriendModel page = RecentFriendsFetcher.fetchRecentFriends(null, 0, 20).blockingFirst();

        List<String> names = new ArrayList<>();
        for (User user : page.users) {
            names.add(user.getNickname());
        }
        assertEquals(List.of("Bob", "Eve", "Ann", "Dan"), names);
        // The four matching users all arrive in this one page, so no further page is reported.
        assertFalse(page.hasMore);
    }
}

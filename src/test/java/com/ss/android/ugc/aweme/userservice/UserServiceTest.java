package com.ss.android.ugc.aweme.userservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.jedi.model.base.Cache;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.base.livedata.LiveDataBus;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.userservice.api.UserServiceApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The user cache that the user lists share: follows and removed followers change its users and are broadcast. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (its own instrumentation config), so that its statics start fresh: the user cache's broadcast
// chain hands each change to the main thread, and a hand-over that an earlier test left queued at its end is dropped
// with that test's main looper, which stops the chain for the rest of the sandbox.
@Config(instrumentedPackages = "com.ss.android.ugc.aweme.userservice")
public class UserServiceTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    @Test
    public void followAndRemovedFollowerChangeTheCachedUserAndAreBroadcast() throws Exception {
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"77\",\"sec_uid\":\"s77\",\"follower_status\":1}").getAsJsonObject());
        UserServiceApi service = UserService.getInstance(false);
        List<FollowStatus> broadcast = new CopyOnWriteArrayList<>();
        LiveDataBus.get().with("#FollowStatus", FollowStatus.class).observeForever(status -> {
            if ("77".equals(status.userId)) broadcast.add(status); // the bus is sticky and shared: earlier tests' follows pass by
        });
        Cache<String, User> cache = service.getUserModel();
        User user = new User();
        user.setUid("77");
        user.setFollowerStatus(1);
        cache.put("77", user);
        Thread.sleep(300); // the cache's changes are compared in 100 ms windows

        // The user follows the account, so following makes a mutual follow (2), a follow change.
        assertEquals(2, service.followUserAsync("77", "s77", 1, 0, 0, null, -1).blockingGet().followStatus);
        MeTab.waitFor(() -> cache.get("77").getFollowStatus() == 2);
        MeTab.waitFor(() -> broadcast.size() == 1);
        assertTrue(broadcast.get(0).isFollowChange);
        Thread.sleep(300);

        // Removing the follower ends their side only: mutual becomes one-way (1), no follow change.
        assertEquals(0, service.removeFollower("77", "s77").blockingFirst().status_code);
        MeTab.waitFor(() -> cache.get("77").getFollowStatus() == 1);
        MeTab.waitFor(() -> broadcast.size() == 2);
        assertEquals(0, cache.get("77").getFollowerStatus());
        assertEquals(1, broadcast.get(1).followStatus);
        assertFalse(broadcast.get(1).isFollowChange);
    }
}

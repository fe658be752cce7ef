package com.ss.android.ugc.aweme.user.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.jedi.arch.Fail;
import com.bytedance.jedi.arch.Success;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.ActionEventParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** A user row's follow: through UserService to the server; the row's user takes the new status, a refused follow leaves it. */
@RunWith(RobolectricTestRunner.class)
public class UserViewModelTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static UserViewModel rowOf(String uid) {
        UserViewModel model = new UserViewModel();
        User user = new User();
        user.setUid(uid);
        model.a(state -> new UserState(user, state.getFollowStatus(), false));
        return model;
    }

    private static ActionEventParams follow(String uid) {
        return new ActionEventParams.Builder().withText(uid).withDesc("s" + uid).withActionType(1).build();
    }

    @Test
    public void followGivesTheUserTheServersStatusAndARefusalLeavesIt() throws Exception {
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"81\",\"sec_uid\":\"s81\",\"follower_status\":1}").getAsJsonObject());
        UserViewModel followed = rowOf("81");
        followed.follow(follow("81"));
        MeTab.waitFor(() -> followed.getState().getFollowStatus() instanceof Success);
        assertEquals(2, followed.getState().getUser().getFollowStatus());

        // The server knows no user 82: the follow fails and the row keeps its status.
        UserViewModel unknown = rowOf("82");
        unknown.follow(follow("82"));
        MeTab.waitFor(() -> unknown.getState().getFollowStatus() instanceof Fail);
        assertEquals(0, unknown.getState().getUser().getFollowStatus());
    }
}

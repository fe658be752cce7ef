/*
 * Checks that, with the im_show_last_update_video AB value set to 1, a contact's session row shows
 * how long ago the contact last posted, based on a post stored on the profile server. Setup turns
 * the value on and signs in an account. Teardown clears both, along with the cached user 8, so the
 * next test starts without them.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABTestManager;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** With "im_show_last_update_video" on, a contact's row says when the contact last posted (feedupdate/LatestUpdateVideoManager). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SessionLatestVideoTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        ABTestManager.getInstance().setValue("im_show_last_update_video", 1);
        User me = new User();
        me.setUid("1");
        AccountProxyService.userService().setCurUser(me);
    }

    @After
    public void stopServer() {
        ABTestManager.getInstance().setValue("im_show_last_update_video", null);
        AccountProxyService.userService().setCurUser(null);
        JediRepositories.getUserCache().store("8", null);
        MeTab.stopServer(server);
    }

    @Test
    public void aContactsRowTellsWhenItLastPosted() throws Exception {
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"8\",\"sec_uid\":\"s8\",\"nickname\":\"Bob\"}").getAsJsonObject());
        // The post time is 2 h 1 min ago in seconds, 7260 s before now. The extra 60 s keeps it
        // past two whole hours while the test runs, so the row reads the two-hour interval.
        long created = System.currentTimeMillis() / 1000 - 2 * 3600 - 60;
        server.profile.addPost("8", JsonParser.parseString("{\"aweme_id\":\"80\",\"create_time\":" + created + "}").getAsJsonObject());
        User bob = new User();
        bob.setUid("8");
        bob.setSecUid("s8");
        // User 8, with its sec_uid, is put in the shared user cache before the list opens, so it
        // is already known when the row binds.
        JediRepositories.getUserCache().store("8", bob);
        server.im.addChat("8", "Bob");

        RecyclerView list = SessionListTest.sessions(1);
        Context context = RuntimeEnvironment.getApplication();
        // The expected text is built from the same string resources, with 2 filled in as the
        // hours.
        String expected = context.getString(R.string.im_session_latest_video, context.getString(R.string.im_interval_hours, 2));
        MeTab.waitFor(() -> expected.equals(((TextView) MeTab.row(list, 0).findViewById(R.id.im_session_content)).getText().toString()));
    }
}

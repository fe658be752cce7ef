/*
 * Checks that the session list fetches a contact's active status again on a timer, not only on
 * first load. The contact starts inactive, is made active on the server, and then the main
 * looper's clock is moved forward so the next scheduled pull runs. The signed-in account set
 * before each test is cleared after it.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.ApiServer;

/**
 * While the Inbox session list shows, it pulls its contacts' active status again every pull
 * interval (relations/core/active/HeartbeatManager, the settings' "im_heartbeat": 300 s by default).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SessionActiveHeartbeatTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        User me = new User();
        me.setUid("1");
        AccountProxyService.userService().setCurUser(me);
    }

    @After
    public void stopServer() {
        AccountProxyService.userService().setCurUser(null);
        MeTab.stopServer(server);
    }

    private static String content(RecyclerView list) {
        return ((TextView) MeTab.row(list, 0).findViewById(R.id.im_session_content)).getText().toString();
    }

    @Test
    public void aContactWhoBecomesActiveShowsItOnTheNextHeartbeat() throws Exception {
        server.im.addChat("8", "Bob");
        RecyclerView list = SessionListTest.sessions(1);
        // Gives the first status fetch real time to answer; the empty content shows that no status
        // appears while the contact is inactive.
        Thread.sleep(500);
        MeTab.idle();
        assertEquals("", content(list));

        // The server takes the active time in seconds, hence milliseconds divided by 1000.
        server.im.setActive("8", System.currentTimeMillis() / 1000);
        // Advances Robolectric's main-looper clock by 300 s without waiting in real time, so the
        // pull scheduled for that interval runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        MeTab.waitFor(() -> "Active now".equals(content(list)));
    }
}

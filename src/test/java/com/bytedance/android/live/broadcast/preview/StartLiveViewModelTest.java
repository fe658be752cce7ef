/*
 * Robolectric tests that drive the real main screen against the local ApiServer that MeTab starts,
 * so the start-live screen's status text comes from that server's answers. Around each test,
 * startServer gives the server a profile for uid 7 and makes a matching user the current one, and
 * stopServer undoes both. Each test then calls openStartLive, which taps through to the prompt,
 * checks the intent it started and builds StartLiveActivity from that intent. The banned case
 * first sets a ban on server.live, so the same path ends on a different status text.
 */
package com.bytedance.android.live.broadcast.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabWidget;

import com.bytedance.android.livesdk.StartLiveActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.discover.ui.NoticeView;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** Going live: my profile's live announcement prompt opens the start-live screen, whose preview checks the host's ban: banned, or ready to go live. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class StartLiveViewModelTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        // The uid and sec_uid here are the same as those of the current user set below, so the
        // profile added to the server and the signed-in user are one account.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Bo\","
                + "\"live_anchor_info\":{\"is_global_switch\":false}}").getAsJsonObject());
        User me = new User();
        me.setUid("7");
        me.setSecUid("s7");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        // Clearing the current user and stopping the server keep one test's account and server
        // from reaching the next test.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** A banned host who takes up the prompt is told of the ban on the start-live screen. */
    @Test
    public void announcementPromptOpensStartLiveWhichTellsABannedHost() throws Exception {
        JsonObject ban = new JsonObject();
        ban.addProperty("ban_reason", "spam");
        // The ban is set on the server before the screen opens, so it is already there when the
        // preview checks it.
        server.live.ban(ban);
        StartLiveActivity preview = openStartLive();
        MeTab.waitFor(() -> "You are banned from going live".equals(preview.status.getText().toString()));
    }

    /** A host who is not banned is told they may go live. */
    @Test
    public void startLiveTellsAHostWhoIsNotBannedTheyAreReady() throws Exception {
        StartLiveActivity preview = openStartLive();
        MeTab.waitFor(() -> "Ready to go live".equals(preview.status.getText().toString()));
    }

    /** MainActivity -> my profile -> the live announcement prompt: the start-live screen it opens. */
    private static StartLiveActivity openStartLive() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The main screen is idled before tab 3 is clicked and again after, so the profile and its
        // prompt can be made before the prompt is looked up.
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        MeTab.idle();
        NoticeView prompt = main.findViewById(R.id.profile_notice_bar);
        MeTab.waitFor(prompt::isShown);
        prompt.performClick();

        // The click is expected to start an activity. Its intent is checked for StartLiveActivity
        // and then used to build that activity, so the screen under test gets whatever the
        // prompt's intent carries.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(StartLiveActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(StartLiveActivity.class, opened).setup().get();
    }
}

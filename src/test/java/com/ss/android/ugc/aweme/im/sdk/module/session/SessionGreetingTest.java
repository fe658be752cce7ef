package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.im.core.client.IMClient;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.CircleImageView;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIconSettings;
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ApiServer;

/** A single chat's row of the Inbox session list offers the greeting emoji (chat/view/GreetEmojiView) while the settings give one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SessionGreetingTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        SettingsManager.getInstance().setValue("im_show_emoji_setting", null);
        IMClient.inst().setLocalExt("7", null);
        IMClient.inst().setLocalExt("8", null);
        MeTab.stopServer(server);
    }

    /** The setting names hello.png as the greeting emoji. */
    private static void greetWithHello() {
        SettingsManager.getInstance().setValue("im_show_emoji_setting", new Gson().fromJson(
                "{\"emoji\": {\"url\": {\"uri\": \"hello\", \"url_list\": [\"http://localhost/hello.png\"]}}}",
                ImIconSettings.class));
    }

    /** The greeting of the list's last row. */
    private static View greeting(RecyclerView list) {
        return MeTab.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.im_session_greet);
    }

    /** A tap sends the settings' emoji once the greeting's animation ends, the chat keeping its place and its row showing the emoji; a second tap is told the chat was greeted. */
    @Test
    public void aTapGreetsTheChatOnce() throws Exception {
        server.im.addChat("8", "Bob");
        server.im.addChat("9", "Carol");
        greetWithHello();
        RecyclerView list = SessionListTest.sessions(2);
        assertEquals(View.VISIBLE, greeting(list).getVisibility());
        assertTrue(((CircleImageView) greeting(list).findViewById(R.id.iv_emoji)).getHierarchy().hasPlaceholderImage());

        greeting(list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MeTab.waitFor(() -> server.im.texts("8").size() == 1);
        assertTrue(server.im.texts("8").get(0).contains("hello.png"));
        assertTrue(server.im.texts("8").get(0).contains("504"));
        assertEquals("1", IMClient.inst().getLocalExt("8").get("awe:greet_emoji"));
        MeTab.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.im_message_emoji).equals(
                ((TextView) MeTab.row(list, 1).findViewById(R.id.im_session_content)).getText().toString()));

        Thread.sleep(600);
        greeting(list).performClick();
        MeTab.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.im_already_send_greet), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.im.texts("8").size());
        View row = MeTab.row(SessionListTest.sessions(2), 1);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.im_session_name)).getText().toString());
    }

    /** A second tap while the greeting's animation still runs sends no second greeting. */
    @Test
    public void aTapDuringTheAnimationSendsNoSecondGreeting() throws Exception {
        server.im.addChat("8", "Bob");
        greetWithHello();
        View greet = greeting(SessionListTest.sessions(1));
        greet.performClick();
        // Past the 500 ms (real time) that drops a repeated tap; the animation has not ended.
        Thread.sleep(600);
        greet.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MeTab.waitFor(() -> server.im.texts("8").size() >= 1);
        MeTab.awaitImRequests();
        assertEquals(1, server.im.texts("8").size());
    }

    /** A friend's chat deleted from the list and started again by the friend can be greeted again. */
    @Test
    public void aDeletedChatStartedAgainCanBeGreetedAgain() throws Exception {
        server.im.addChat("8", "Bob");
        greetWithHello();
        RecyclerView list = SessionListTest.sessions(1);
        greeting(list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MeTab.waitFor(() -> server.im.texts("8").size() == 1);

        MeTab.row(list, 0).performLongClick();
        MeTab.idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 0);
        server.im.receive("8", "Bob", "hey again");
        SessionListManager.getInstance().refresh();
        MeTab.awaitImRequests();
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The greeting drops a tap within 500 ms (real time) of its last one.
        Thread.sleep(600);
        greeting(list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MeTab.waitFor(() -> server.im.texts("8").size() == 2);
        assertTrue(server.im.texts("8").get(1).contains("hello.png"));
    }

    /** A tap greets the row's chat though the row is given to another chat before the animation ends. */
    @Test
    public void aTapGreetsTheTappedChatThoughItsRowIsRebound() throws Exception {
        server.im.addChat("8", "Bob");
        server.im.addChat("7", "Ann");
        greetWithHello();
        RecyclerView list = SessionListTest.sessions(2);
        View ann = MeTab.row(list, 0);
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.im_session_name)).getText().toString());

        ann.findViewById(R.id.im_session_greet).performClick();
        server.im.receive("8", "Bob", "hi");
        SessionListManager.getInstance().refresh();
        MeTab.awaitImRequests();
        MeTab.waitFor(() -> "Bob".equals(((TextView) ann.findViewById(R.id.im_session_name)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MeTab.waitFor(() -> server.im.texts("7").size() + server.im.texts("8").size() == 2);
        assertEquals(java.util.List.of("hi"), server.im.texts("8"));
        assertTrue(server.im.texts("7").get(0).contains("hello.png"));
    }

    /** A friend one blocked on their profile (whose chat offers no "Say hi") is offered no greeting on their row, and a tap sends nothing. */
    @Test
    public void aBlockedFriendsRowOffersNone() throws Exception {
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"51\",\"sec_uid\":\"s51\",\"nickname\":\"Ann\",\"follow_status\":2}").getAsJsonObject());
        server.im.receive("51", "Ann", "hello");
        greetWithHello();
        try {
            MeTab.blockOnProfile(RuntimeEnvironment.getApplication(), "51");

            RecyclerView list = SessionListTest.sessions(1);
            assertEquals(View.GONE, greeting(list).getVisibility());
            greeting(list).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            MeTab.idle();
            assertEquals(1, server.im.texts("51").size());
        } finally {
            JediRepositories.getUserCache().store("51", null);
        }
    }

    /** A user one follows who does not follow back (whose chat offers no "Say hi") is offered no greeting on their row once the user is known, and a tap sends nothing. */
    @Test
    public void aNotFriendsRowOffersNone() throws Exception {
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"62\",\"sec_uid\":\"s62\",\"nickname\":\"Dee\",\"follow_status\":1}").getAsJsonObject());
        server.im.receive("62", "Dee", "hello");
        greetWithHello();
        try {
            SessionListTest.sessions(1);
            MeTab.waitFor(() -> JediRepositories.getUserCache().load("62") != null);
            RecyclerView list = SessionListTest.sessions(1);
            assertEquals(View.GONE, greeting(list).getVisibility());
            greeting(list).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            MeTab.idle();
            assertEquals(1, server.im.texts("62").size());
        } finally {
            JediRepositories.getUserCache().store("62", null);
        }
    }

    @Test
    public void withoutTheSettingNoRowOffersIt() throws Exception {
        server.im.addChat("8", "Bob");
        RecyclerView list = SessionListTest.sessions(1);
        assertEquals(View.GONE, greeting(list).getVisibility());
    }
}

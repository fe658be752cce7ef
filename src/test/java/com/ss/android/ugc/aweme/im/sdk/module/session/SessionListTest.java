/*
 * Drives MainActivity's Inbox tab, the chat screen and the strangers' box against a local
 * ApiServer that is started and stopped around each test. The static sessions helper, which the
 * other session tests also call, builds MainActivity, clicks tab 2, waits for pending IM requests
 * and then waits for the wanted row count. Tests seed messages through server.im, act on rows by
 * click or by long click with act picking a sheet item, and check both the rows and the server's
 * stored conversations.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.module.stranger.StrangerListActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import server.ApiServer;

/** The message sessions in the Inbox page: order, unread counts, pin, mute, delete, a chat opened from a row, the strangers' box. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SessionListTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /** Opens the Inbox tab from MainActivity and waits until its session list holds [count] sessions. */
    public static RecyclerView sessions(int count) throws InterruptedException {
        // Builds a new MainActivity on each call, so a test that calls sessions twice gets a fresh
        // activity and list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        MeTab.idle();
        // The list shows the sessions kept from before until the tab's fetch answers.
        MeTab.awaitImRequests();
        RecyclerView list = main.findViewById(R.id.im_session_list);
        // Returns only once the adapter count equals count exactly.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private static String text(View view, int id) {
        View found = view.findViewById(id);
        // A hidden view reads as "", so asserting "" covers a badge or label that is hidden as
        // well as one that is empty.
        return found.getVisibility() == View.VISIBLE ? ((TextView) found).getText().toString() : "";
    }

    /** Long-clicks a row and picks item [item] of its sheet (0 pin, 1 mute, 2 delete). */
    private static void act(RecyclerView list, int row, int item) {
        MeTab.row(list, row).performLongClick();
        MeTab.idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void sessionsShowLatestFirstWithUnreadCountsAndArePinnedMutedAndDeleted() throws Exception {
        server.im.receive("7", "Ann", "hi");
        // The account shares a video with Ann (type 8, its JSON): her row tells it by its kind.
        new URL("http://localhost:" + server.port() + "/im/message/send/?conversation_id=7&type=8&content=%7B%7D").openStream().close();
        server.im.receive("8", "Bob", "hello");
        server.im.receive("8", "Bob", "are you there?");
        // Bob's chat holds the newer message, so it is row 0.
        RecyclerView list = sessions(2);
        View page = list.getRootView().findViewById(R.id.news_session_list);
        assertEquals("Bob", text(MeTab.row(list, 0), R.id.im_session_name));
        assertEquals("are you there?", text(MeTab.row(list, 0), R.id.im_session_content));
        assertEquals("2", text(MeTab.row(list, 0), R.id.im_session_unread));
        assertEquals("1", text(MeTab.row(list, 1), R.id.im_session_unread));
        assertEquals(getString(R.string.im_message_share_aweme), text(MeTab.row(list, 1), R.id.im_session_content));
        // The total is Bob's 2 unread plus Ann's 1.
        assertEquals("3", text(page, R.id.im_session_unread_total));

        // Pins Ann's chat at row 1, which moves it to row 0.
        act(list, 1, 0);
        MeTab.waitFor(() -> "Ann".equals(text(MeTab.row(list, 0), R.id.im_session_name)));
        assertEquals(1, server.im.conversation("7").get("stick_top").getAsInt());

        // A long click on the chat's name offers the same sheet as one on its row.
        assertTrue(MeTab.row(list, 1).findViewById(R.id.im_session_name).performLongClick());
        MeTab.idle();
        // Item 1 mutes Bob, now row 1. His 2 unread leave the total, which drops from 3 to Ann's
        // 1.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        MeTab.waitFor(() -> "1".equals(text(page, R.id.im_session_unread_total)));
        assertEquals(getString(R.string.im_session_muted), text(MeTab.row(list, 1), R.id.im_session_muted));

        // Deletes Ann's pinned chat at row 0.
        act(list, 0, 2);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1 && server.im.conversation("7") == null);
        assertEquals("Bob", text(MeTab.row(list, 0), R.id.im_session_name));

        // Back on the Inbox from Home, the page holds its one session list still.
        TabWidget tabs = list.getRootView().findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(0).performClick();
        MeTab.idle();
        tabs.getChildTabViewAt(2).performClick();
        MeTab.idle();
        // One child shows that coming back to the tab did not add a second list.
        assertEquals(1, ((ViewGroup) tabs.getRootView().findViewById(R.id.news_session_list)).getChildCount());
    }

    /** The screen turned on the Inbox: the app goes on, and the Inbox shows the sessions again. */
    @Test
    public void theInboxTurnedGoesOnAndShowsTheSessions() throws Exception {
        server.im.receive("8", "Bob", "hello");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MeTab.idle();
        ((TabWidget) main.get().findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        MeTab.idle();
        MeTab.awaitImRequests();
        // recreate tears down and rebuilds the activity, so its views are read again through
        // main.get(), and the Inbox tab has to be clicked again.
        main.recreate();
        MeTab.idle();
        ((TabWidget) main.get().findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        MeTab.idle();
        RecyclerView list = main.get().findViewById(R.id.im_session_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob", text(MeTab.row(list, 0), R.id.im_session_name));
    }

    /** A delete the server does not take leaves the row and says so. */
    @Test
    public void aDeleteThatFailsLeavesTheRowAndIsTold() throws Exception {
        server.im.receive("8", "Bob", "hello");
        RecyclerView list = sessions(1);
        // Sends later API calls to port 1 on localhost, where the server is not reached, so the
        // delete cannot succeed. The toast the test expects is the group-delete failure string.
        System.setProperty("aweme.api.host", "localhost:1");
        act(list, 0, 2);
        MeTab.waitFor(() -> getString(R.string.im_session_group_delete_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bob", text(MeTab.row(list, 0), R.id.im_session_name));
    }

    @Test
    public void aSessionOpensItsChatWhichReadsAndSendsMessages() throws Exception {
        server.im.receive("8", "Bob", "hello");
        RecyclerView list = sessions(1);
        MeTab.row(list, 0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ChatRoomActivity> room = Robolectric.buildActivity(ChatRoomActivity.class, opened).setup();
        ChatRoomActivity chat = room.get();
        // Opening the chat marks it read, so the row's unread badge clears.
        MeTab.waitFor(() -> "".equals(text(MeTab.row(list, 0), R.id.im_session_unread)));
        assertEquals("Bob", ((TextView) chat.findViewById(R.id.im_chat_title)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.im_chat_messages);
        // Before sending, the chat holds only Bob's hello.
        MeTab.waitFor(() -> messages.getAdapter().getItemCount() == 1);
        ((TextView) chat.findViewById(R.id.im_chat_input)).setText("hi Bob");
        chat.findViewById(R.id.im_chat_send).performClick();
        MeTab.waitFor(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("hi Bob", text(MeTab.row(messages, 1), R.id.im_chat_message_text));
        // The server keeps both texts in order under conversation 8, and the send created no
        // conversation with id 9.
        assertEquals(java.util.List.of("hello", "hi Bob"), server.im.texts("8"));
        assertEquals(0, server.im.conversation("8").get("unread_count").getAsInt());
        assertNull(server.im.conversation("9"));

        // A message that comes while the chat is covered shows when it is back, and is read: the Inbox, shown again, counts it no more.
        room.pause();
        server.im.receive("8", "Bob", "still there?");
        room.resume();
        MeTab.waitFor(() -> messages.getAdapter().getItemCount() == 3);
        // A fresh fetch of the list shows that the message read in the chat is no longer counted
        // as unread.
        SessionListManager.getInstance().refresh();
        MeTab.awaitImRequests();
        assertEquals("", text(MeTab.row(list, 0), R.id.im_session_unread));
    }

    /** An unread message badges the Inbox tab (the session list's total, through ImNoticeDispatcher); its chat read, the badge goes. */
    @Test
    public void anUnreadMessageBadgesTheInboxTabUntilItsChatIsRead() throws Exception {
        server.im.receive("8", "Bob", "hello");
        RecyclerView list = sessions(1);
        View badge = ((TabWidget) list.getRootView().findViewById(android.R.id.tabs)).getChildTabViewAt(2).findViewById(R.id.main_tab_badge);
        MeTab.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        MeTab.row(list, 0).performClick();
        // nextIntent reads the intent that the row click recorded for ChatRoomActivity; setting
        // that chat up reads it.
        Robolectric.buildActivity(ChatRoomActivity.class, MeTab.nextIntent(ChatRoomActivity.class)).setup();
        MeTab.waitFor(() -> badge.getVisibility() == View.GONE);
    }

    /** A followed user's chat is named by the remark name on its row and in its title, as in "Send to". */
    @Test
    public void aChatIsNamedByItsUsersRemarkName() throws Exception {
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"48\",\"nickname\":\"Bob\",\"remark_name\":\"Mom\",\"follow_status\":1}").getAsJsonObject());
        server.im.receive("48", "Bob", "hello");
        RecyclerView list = sessions(1);
        // The first visit fetches the chat's user into the shared user cache; the next visit names the row from it.
        MeTab.waitFor(() -> JediRepositories.getUserCache().load("48") != null);
        TabWidget tabs = list.getRootView().findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(0).performClick();
        MeTab.idle();
        tabs.getChildTabViewAt(2).performClick();
        // Returning to tab 2 fetches again, and this time the row is named from the cached user's
        // remark name.
        MeTab.awaitImRequests();
        MeTab.waitFor(() -> "Mom".equals(text(MeTab.row(list, 0), R.id.im_session_name)));
        MeTab.row(list, 0).performClick();
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, MeTab.nextIntent(ChatRoomActivity.class)).setup().get();
        assertEquals("Mom", ((TextView) chat.findViewById(R.id.im_chat_title)).getText().toString());
        // Clears the cached user 48 that the first visit stored.
        JediRepositories.getUserCache().store("48", null);
    }

    @Test
    public void strangersWaitInTheirBoxWhichOpensTheirChats() throws Exception {
        server.im.receive("8", "Bob", "hello");
        // The trailing true puts the sender in the strangers' box rather than on a row of their
        // own, so three senders give two rows.
        server.im.receive("20", "Cy", "hi there", true);
        server.im.receive("21", "Dan", "who is this?", true);
        RecyclerView list = sessions(2);
        // The box takes row 0, and its content is the latest stranger's name.
        MeTab.waitFor(() -> getString(R.string.im_stranger_box).equals(text(MeTab.row(list, 0), R.id.im_session_name)));
        assertEquals("Dan", text(MeTab.row(list, 0), R.id.im_session_content));
        assertEquals("Bob", text(MeTab.row(list, 1), R.id.im_session_name));

        MeTab.row(list, 0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StrangerListActivity.class.getName(), opened.getComponent().getClassName());
        StrangerListActivity box = Robolectric.buildActivity(StrangerListActivity.class, opened).setup().get();
        RecyclerView strangers = box.findViewById(R.id.im_stranger_list);
        MeTab.waitFor(() -> strangers.getAdapter().getItemCount() == 2);
        // Opening the box fetched the chats again: that answer lands before a delete, as a user's tap would wait for it.
        MeTab.awaitImRequests();
        assertEquals("Dan", text(MeTab.row(strangers, 0), R.id.im_session_name));
        assertEquals("hi there", text(MeTab.row(strangers, 1), R.id.im_session_content));

        // Row 1 of the box is Cy, the older stranger, and the started intent carries Cy's
        // conversation id 20.
        MeTab.row(strangers, 1).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20", chat.getStringExtra("session_id"));

        // Deleting the last stranger's chat empties the box, and its row leaves the session list.
        act(strangers, 0, 0);
        // In the box's sheet item 0 deletes, so deleting row 0 twice removes Dan and then Cy.
        MeTab.waitFor(() -> strangers.getAdapter().getItemCount() == 1);
        act(strangers, 0, 0);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1 && server.im.conversation("20") == null);
        assertEquals("Bob", text(MeTab.row(list, 0), R.id.im_session_name));
    }

    @Test
    public void aTextSentToAStrangerShowsOnTopOfTheBoxWhenItIsBack() throws Exception {
        server.im.receive("20", "Cy", "hi there", true);
        server.im.receive("21", "Dan", "who is this?", true);
        // The only session row is the strangers' box.
        MeTab.row(sessions(1), 0).performClick();
        ActivityController<StrangerListActivity> box = Robolectric.buildActivity(StrangerListActivity.class,
                MeTab.nextIntent(StrangerListActivity.class)).setup();
        RecyclerView strangers = box.get().findViewById(R.id.im_stranger_list);
        MeTab.waitFor(() -> strangers.getAdapter().getItemCount() == 2);
        MeTab.awaitImRequests();
        MeTab.row(strangers, 1).performClick();
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, MeTab.nextIntent(ChatRoomActivity.class)).setup().get();
        // The box is paused while the chat covers it and resumed after the send; only then is the
        // new order checked.
        box.pause();
        ((TextView) chat.findViewById(R.id.im_chat_input)).setText("hello Cy");
        chat.findViewById(R.id.im_chat_send).performClick();
        MeTab.waitFor(() -> ((RecyclerView) chat.findViewById(R.id.im_chat_messages)).getAdapter().getItemCount() == 2);

        box.resume();
        MeTab.awaitImRequests();
        // Cy's chat, which now holds the newest message, moves above Dan's.
        assertEquals("Cy", text(MeTab.row(strangers, 0), R.id.im_session_name));
        assertEquals("hello Cy", text(MeTab.row(strangers, 0), R.id.im_session_content));
    }

    @Test
    public void aTextTheServerRefusesStaysInTheBoxAndIsToldAsNotSent() throws Exception {
        // No conversation 99 was seeded on the server, and the send to it is refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class).putExtra("session_id", "99");
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        TextView input = chat.findViewById(R.id.im_chat_input);
        input.setText("anyone?");
        chat.findViewById(R.id.im_chat_send).performClick();
        MeTab.waitFor(() -> getString(R.string.im_chat_send_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the input keeps the text and the message list stays empty.
        assertEquals("anyone?", input.getText().toString());
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.im_chat_messages)).getAdapter().getItemCount());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

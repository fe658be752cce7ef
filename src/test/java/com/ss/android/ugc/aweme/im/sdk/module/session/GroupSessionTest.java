/*
 * Drives the Inbox session list against a local ApiServer to check a group conversation beside a
 * one-to-one chat. Each test seeds the server's im store, opens the list through
 * SessionListTest.sessions, acts on row 0 by click or long click, then waits on both the server's
 * state and the row. The server is started before and stopped after each test, so no conversation
 * carries into the next one. Rows sort latest first, so the group, added after Bob's message, is
 * row 0.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.im.core.api.conversation.ParticipantManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** A group's session in the Inbox page (SessionMoreAction): its row opens the group's chat; its sheet mutes or deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class GroupSessionTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // Reads a row's session name; the row view must hold im_session_name.
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.im_session_name)).getText().toString();
    }

    @Test
    public void aGroupIsListedWithTheChatsAndOpensItsChat() throws Exception {
        server.im.receive("8", "Bob", "hello");
        // addGroup returns the group's conversation id, which is later matched against the chat
        // intent's session_id extra and the server's stored texts.
        String group = server.im.addGroup("Hikers", "7", "8");
        // Returns only once the list holds exactly two rows: the group and Bob's chat.
        RecyclerView list = SessionListTest.sessions(2);
        assertEquals("Hikers", name(MeTab.row(list, 0)));
        assertEquals("Bob", name(MeTab.row(list, 1)));

        MeTab.row(list, 0).performClick();
        // Robolectric records the started intent instead of launching the activity; the recorded
        // intent is read here and then used to build the chat.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(group, opened.getStringExtra("session_id"));

        // A text sent in the group shows on its row.
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, opened).setup().get();
        ((TextView) chat.findViewById(R.id.im_chat_input)).setText("hi all");
        chat.findViewById(R.id.im_chat_send).performClick();
        MeTab.waitFor(() -> server.im.texts(group).contains("hi all"));
        // Once the server holds the text, refresh fetches the list again, and awaitImRequests lets
        // that fetch answer before row 0 is read.
        SessionListManager.getInstance().refresh();
        MeTab.awaitImRequests();
        assertEquals("hi all", ((TextView) MeTab.row(list, 0).findViewById(R.id.im_session_content)).getText().toString());
    }

    @Test
    public void aGroupsSheetMutesItThenOffersUnmuteAndDeletesIt() throws Exception {
        server.im.receive("8", "Bob", "hello");
        String group = server.im.addGroup("Hikers", "7", "8");
        RecyclerView list = SessionListTest.sessions(2);
        // idle runs the main looper so the sheet is shown before getLatestAlertDialog reads it.
        MeTab.row(list, 0).performLongClick();
        MeTab.idle();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.im_session_group_mute),
                shadowOf(sheet).getItems()[0].toString());
        shadowOf(sheet).clickOnItem(0);
        // The row is checked only after both the server's mute flag is 1 and the client's
        // conversation reports muted.
        MeTab.waitFor(() -> server.im.conversation(group).get("mute").getAsInt() == 1
                && ParticipantManager.fromConversationId(group).getConversation().isMute());
        // The row shows it muted.
        MeTab.waitFor(() -> MeTab.row(list, 0).findViewById(R.id.im_session_muted).getVisibility() == View.VISIBLE);

        MeTab.row(list, 0).performLongClick();
        MeTab.idle();
        sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.im_session_group_unmute),
                shadowOf(sheet).getItems()[0].toString());
        // On the second sheet item 0 now reads unmute, and item 1 deletes the group.
        shadowOf(sheet).clickOnItem(1);
        // Deletion counts as done only when the adapter is down to Bob's row and the server no
        // longer has the conversation.
        MeTab.waitFor(() -> list.getAdapter().getItemCount() == 1 && server.im.conversation(group) == null);
        assertEquals("Bob", name(MeTab.row(list, 0)));
    }

    /** A group's delete the server does not take leaves its row and says so. */
    @Test
    public void aGroupDeleteThatFailsLeavesTheRowAndIsTold() throws Exception {
        server.im.addGroup("Hikers", "7", "8");
        RecyclerView list = SessionListTest.sessions(1);
        // Sends later API requests to port 1 on localhost, where the server is not reached, so the
        // delete cannot succeed.
        System.setProperty("aweme.api.host", "localhost:1");
        MeTab.row(list, 0).performLongClick();
        MeTab.idle();
        // Item 1 of the group's sheet is delete.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        MeTab.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.im_session_group_delete_failed)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Hikers", name(MeTab.row(list, 0)));
    }
}

/*
 * Drives one group chat through the app's screens under Robolectric, against a local ApiServer
 * that is started before each test and stopped after it. The path runs from the single session row
 * to the chat room, then from the chat title to the detail page, then from the announcement row to
 * the editor. Each screen is built from the intent the previous click started. Confirming the edit
 * sends the text to the server. The test then waits both for the server's stored conversation to
 * hold it and for a new detail page that shows it.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupAnnouncementEditActivity;
import com.ss.android.ugc.aweme.im.sdk.detail.GroupChatDetailActivity;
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

import server.ApiServer;

/** A group chat's title opens its detail page (detail/GroupChatDetailActivity), whose announcement row opens the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class GroupDetailTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    // Consumes the next started intent from the application's shadow, so each call must follow
    // exactly one click that navigates. It checks the component class before building the screen,
    // so a wrong screen fails here and not later as a missing view.
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theOwnerPublishesAnAnnouncementThatTheDetailPageShows() throws Exception {
        // Members 7 and 8 plus the current account make the detail page's count of 3.
        String group = server.im.addGroup("Hikers", "7", "8");
        // The new group is the only conversation, so its row is position 0.
        RecyclerView list = SessionListTest.sessions(1);
        MeTab.row(list, 0).performClick();
        ChatRoomActivity room = next(ChatRoomActivity.class);
        room.findViewById(R.id.im_chat_title).performClick();
        GroupChatDetailActivity detail = next(GroupChatDetailActivity.class);
        assertEquals("Hikers", text(detail, R.id.im_group_detail_name));
        assertEquals("3 members", text(detail, R.id.im_group_detail_members));
        assertEquals("No announcement yet", text(detail, R.id.im_group_detail_announcement));

        detail.findViewById(R.id.im_group_detail_announcement_row).performClick();
        GroupAnnouncementEditActivity editor = next(GroupAnnouncementEditActivity.class);
        ((EditText) editor.findViewById(R.id.im_announcement_editor)).setText("Hike on Sunday");
        // "Hike on Sunday" has 14 characters, so the counter shows 14 of the 500 allowed.
        assertEquals("14/500", text(editor, R.id.im_announcement_count));
        editor.findViewById(R.id.im_title_bar_right_text).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The announcement lands in the conversation's ext map under a:s_notice, so the test polls
        // the server until that entry matches.
        MeTab.waitFor(() -> {
            JsonObject held = server.im.conversation(group);
            return held.has("ext") && "Hike on Sunday".equals(held.getAsJsonObject("ext").get("a:s_notice").getAsString());
        });
        // Saving starts a new detail page, and waiting for it keeps next() from reading a null
        // intent.
        MeTab.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("Hike on Sunday", text(next(GroupChatDetailActivity.class), R.id.im_group_detail_announcement));
    }
}

/*
 * Drives GroupAnnouncementEditActivity under Robolectric against a local ApiServer that holds one
 * group named "Hikers". Each test opens the editor on that group's conversation id and edits its
 * text field. The tests check the cut at MAX_LENGTH, the two buttons of the leave dialog, and a
 * save that fails because the group was deleted first. Dialog buttons are pressed through click,
 * which acts on the latest AlertDialog, so each call must come after the step that shows that
 * dialog.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.im.core.client.IMClient;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The announcement editor's rules: its limit, leaving with edits, a failed check. */
@RunWith(RobolectricTestRunner.class)
public class GroupAnnouncementEditTest {
    private ApiServer server;
    private String group;
    private GroupAnnouncementEditActivity editor;
    private EditText text;

    @Before
    public void openEditor() throws Exception {
        server = MeTab.startServer();
        // The group is added on the server before the editor is built, because the editor is
        // opened on its id through the "conversation_id" extra.
        group = server.im.addGroup("Hikers", "7");
        MeTab.awaitImRequests();
        editor = Robolectric.buildActivity(GroupAnnouncementEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupAnnouncementEditActivity.class)
                        .putExtra("conversation_id", group)).setup().get();
        text = editor.findViewById(R.id.im_announcement_editor);
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    /**
     * Presses a button of the latest AlertDialog, either AlertDialog.BUTTON_POSITIVE or
     * BUTTON_NEGATIVE. It then idles so the click's effects land before the next assertion.
     */
    private static void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        MeTab.idle();
    }

    @Test
    public void aTextPastTheLimitIsCutToIt() {
        // Before any edit, the right title-bar action is disabled.
        assertFalse(editor.findViewById(R.id.im_title_bar_right_text).isEnabled());
        // The counter below expects a limit of 500, so setting 503 characters keeps 500 and the
        // counter reads "500/500".
        text.setText("a".repeat(GroupAnnouncementEditActivity.MAX_LENGTH + 3));
        assertEquals(GroupAnnouncementEditActivity.MAX_LENGTH, text.length());
        assertEquals("500/500", ((TextView) editor.findViewById(R.id.im_announcement_count)).getText().toString());
    }

    @Test
    public void aCutBeforeAnEmojiKeepsNoHalfOfIt() {
        // MAX_LENGTH - 1 letters plus a two-char surrogate pair make MAX_LENGTH + 1 chars. A plain
        // cut at MAX_LENGTH would keep only the high surrogate, so the whole emoji is expected to
        // go, leaving MAX_LENGTH - 1 letters.
        text.setText("a".repeat(GroupAnnouncementEditActivity.MAX_LENGTH - 1) + "\uD83D\uDE00");
        assertEquals("a".repeat(GroupAnnouncementEditActivity.MAX_LENGTH - 1), text.getText().toString());
    }

    @Test
    public void leavingWithEditsAsksThenGoesBackToTheDetailUnsaved() {
        text.setText("Hike on Sunday");
        // With unsaved text, a back press shows a dialog, and its negative button keeps the editor
        // open.
        editor.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        // The positive button leaves: the next started activity is the group detail. The server's
        // conversation gets no "ext" field, so nothing was saved.
        click(AlertDialog.BUTTON_POSITIVE);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatDetailActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(server.im.conversation(group).has("ext"));
    }

    @Test
    public void aGroupGoneFromTheServerFailsTheCheckWithAToast() throws Exception {
        // The group is deleted through the IM client, and the test waits until the server no
        // longer has it, so the save below runs on a group that is gone.
        IMClient.inst().deleteConversation(group, null);
        MeTab.waitFor(() -> server.im.conversation(group) == null);
        text.setText("Hike on Sunday");
        editor.findViewById(R.id.im_title_bar_right_text).performClick();
        // Confirms the save's dialog. Once the progress view is hidden, the failure toast is
        // expected and the group is still absent on the server.
        click(AlertDialog.BUTTON_POSITIVE);
        MeTab.waitFor(() -> editor.progressView().getVisibility() == android.view.View.GONE);
        assertEquals(editor.getString(R.string.im_group_request_failed), ShadowToast.getTextOfLatestToast());
        assertNull(server.im.conversation(group));
    }
}

/*
 * Drives the chat room's "+" channel grid against a local ApiServer. Each test has the server
 * deliver a message from a uid, opens the Inbox, clicks its one session row, builds
 * ChatRoomActivity from the intent that click started and opens the grid, whose channels are then
 * found by label rather than position. Photo tests carry a choice back from the chooser and
 * preview screens, or feed onActivityResult directly, then read both the message list and the
 * texts the server received; camera tests compare the last launch recorded by AVStoryServiceImpl
 * before and after the click. The chat and the screens in opened are torn down after each test,
 * and entries put in the user cache or settings are cleared by the test that set them.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIconSettings;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseActivity;
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChooseTest;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection;
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaPanelChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem;
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.shootvideo.services.AVStoryServiceImpl;
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

/** The chat room's input channels: photos picked in the media chooser are sent to the chat; the camera asks for a friend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ChatPanelTest {
    private ApiServer server;
    // Only openChat sets it, so a test that never opens a chat leaves it null and teardown checks
    // for that.
    private ActivityController<ChatRoomActivity> controller;
    /** The screens that the chat started and the test opened (the media chooser ...), closed after it. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        // Screens in opened are torn down first, then the chat, and the server stops last.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        MeTab.stopServer(server);
    }

    /** Opens Bob's chat from the Inbox page's session list, and its channel grid. */
    private ChatRoomActivity openChat() throws InterruptedException {
        return openChat("8");
    }

    /** Opens the chat of user [uid], Bob, from the Inbox page's session list, and its channel grid. */
    private ChatRoomActivity openChat(String uid) throws InterruptedException {
        // The delivered message gives the Inbox exactly one session and the chat one message,
        // "hello", which is why later counts expect 1 when nothing is sent and 2 after a send.
        server.im.receive(uid, "Bob", "hello");
        RecyclerView sessions = MeTab.openInbox().findViewById(R.id.im_session_list);
        MeTab.waitFor(() -> sessions.getAdapter().getItemCount() == 1);
        // Kept in the field so tests can pause and resume the chat and teardown can destroy it.
        controller = openFirstChat(sessions);
        return controller.get();
    }

    /** Opens the chat of the Inbox [sessions] list's first row, and its channel grid. */
    private static ActivityController<ChatRoomActivity> openFirstChat(RecyclerView sessions) {
        // The row click only starts an intent; the chat is built from the one MeTab.nextIntent
        // returns for ChatRoomActivity, and the grid is opened through im_chat_more.
        MeTab.row(sessions, 0).performClick();
        ActivityController<ChatRoomActivity> chat = Robolectric.buildActivity(ChatRoomActivity.class,
                MeTab.nextIntent(ChatRoomActivity.class)).setup();
        chat.get().findViewById(R.id.im_chat_more).performClick();
        MeTab.idle();
        return chat;
    }

    /** The "+" Camera of the chat of the Inbox [sessions] list's first row opens the story recorder for that chat, [uid]. */
    public static void assertCameraOpensTheRecorder(RecyclerView sessions, String uid) {
        // Usable from other tests that hold their own session list; comparing by identity with the
        // launch recorded before the click shows that this click, not an earlier test, started the
        // recorder.
        ChatRoomActivity chat = openFirstChat(sessions).get();
        Intent before = AVStoryServiceImpl.getLastLaunch();
        channel(chat, R.string.use_forward_tab).performClick();
        assertNotSame(before, AVStoryServiceImpl.getLastLaunch());
        assertEquals(uid, AVStoryServiceImpl.getLastLaunch().getStringExtra("conversation_id"));
    }

    private static View channel(ChatRoomActivity chat, int title) {
        RecyclerView grid = chat.findViewById(R.id.recycle_view);
        // The grid's parent must be visible, so a channel is only looked up while the panel is
        // open.
        assertEquals(View.VISIBLE, ((View) grid.getParent()).getVisibility());
        String wanted = chat.getString(title);
        // Cells are matched by their tv_item text against the string resource, so the channels'
        // order does not matter; a missing label fails with its text.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = MeTab.row(grid, i);
            if (wanted.contentEquals(((TextView) cell.findViewById(R.id.tv_item)).getText())) {
                return cell;
            }
        }
        throw new AssertionError("no channel " + wanted);
    }

    private static Intent chosen(String path) {
        MediaItem item = new MediaItem();
        item.setFilePath(path);
        item.setMimeType("image/jpeg");
        // The result the chooser screens hand back: a MediaSelection holding one JPEG item with
        // the given path, under extra_choose_result.
        return new Intent().putExtra("extra_choose_result", new MediaSelection(false, List.of(item)));
    }

    @Test
    public void photosPickedInTheChooserAreSentToTheChat() throws Exception {
        // Registers the device-media provider under the "media" authority before the chooser
        // opens, so the chooser's grid has rows to pick from.
        Robolectric.setupContentProvider(MediaChooseTest.DeviceMedia.class, "media");
        ChatRoomActivity chat = openChat();
        channel(chat, R.string.im_panel_photo).performClick();
        MediaChooseActivity chooser = MediaChooseTest.openChooser(chat, opened);
        RecyclerView grid = chooser.findViewById(R.id.im_media_choose_list);
        // Row 1 is selected; the text the server receives at the end must name
        // /sdcard/DCIM/photo.jpg.
        MeTab.row(grid, 1).findViewById(R.id.tv_select).performClick();
        chooser.findViewById(R.id.im_media_choose_preview).performClick();
        MediaPreviewActivity preview = MediaChooseTest.openPreview(chooser, opened);
        preview.findViewById(R.id.im_media_preview_send).performClick();
        // Results are handed back in the order the screens close: preview to chooser first, then
        // chooser to chat.
        MediaChooseTest.handBack(preview, chooser);
        MediaChooseTest.handBack(chooser, chat);
        // The chat is paused and resumed after the results arrive; its list must then hold "hello"
        // and the photo message.
        controller.pause().resume();
        RecyclerView messages = chat.findViewById(R.id.im_chat_messages);
        MeTab.waitFor(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals(chat.getString(R.string.im_message_photo),
                ((TextView) MeTab.row(messages, 1).findViewById(R.id.im_chat_message_text)).getText().toString());
        assertTrue(server.im.texts("8").get(1).contains("/sdcard/DCIM/photo.jpg"));
    }

    @Test
    public void aChoiceNotSentComesBackToThePanelAndIsNotSent() throws Exception {
        ChatRoomActivity chat = openChat();
        // Both results come with resultCode 0; the selection from request 2002 must end up in the
        // panel's LiveData as the very object passed in, and neither may be sent.
        chat.onActivityResult(2001, 0, chosen("/sdcard/DCIM/a.jpg"));
        Intent fromPreview = chosen("/sdcard/DCIM/b.jpg");
        MediaSelection back = (MediaSelection) fromPreview.getSerializableExtra("extra_choose_result");
        chat.onActivityResult(2002, 0, fromPreview);
        assertSame(back, MediaPanelChooseViewModel.Companion.obtain(chat).getPanelLiveData().getValue());
        controller.pause().resume();
        RecyclerView messages = chat.findViewById(R.id.im_chat_messages);
        // After the resume only "hello" is in the list, and the server holds no other text.
        MeTab.waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals(List.of("hello"), server.im.texts("8"));
    }

    @Test
    public void theCameraIsRefusedUntilTheOtherIsAFriend() throws Exception {
        ChatRoomActivity chat = openChat();
        // Nothing in this test marks uid 8 as a friend, so the camera click must show the toast
        // and leave the last launch as it was.
        Intent before = AVStoryServiceImpl.getLastLaunch();
        channel(chat, R.string.use_forward_tab).performClick();
        assertEquals(chat.getString(R.string.follow_friends_first), ShadowToast.getTextOfLatestToast());
        assertSame(before, AVStoryServiceImpl.getLastLaunch());
    }

    @Test
    public void theCameraOpensTheRecorderForAFriend() throws Exception {
        // A User with follow_status 2 in the user cache is the only change from the refused case
        // above; it is removed at the end so later tests see uid 8 as unknown again.
        User bob = new User();
        bob.setUid("8");
        bob.setFollowStatus(2);
        JediRepositories.getUserCache().store("8", bob);
        ChatRoomActivity chat = openChat();
        channel(chat, R.string.use_forward_tab).performClick();
        Intent record = AVStoryServiceImpl.getLastLaunch();
        assertEquals("8", record.getStringExtra("conversation_id"));
        assertEquals("im_story", record.getStringExtra("shoot_way"));
        JediRepositories.getUserCache().store("8", null);
    }

    @Test
    public void theCameraOpensTheRecorderForAFriendKnownOnlyToTheServer() throws Exception {
        // A uid of its own: no other test's chat finds this friend in the user cache.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"40\",\"nickname\":\"Bob\",\"follow_status\":2}").getAsJsonObject());
        ChatRoomActivity chat = openChat("40");
        // The user cache holds nothing for uid 40 until the chat has loaded the server's record,
        // so the click waits for that entry.
        MeTab.waitFor(() -> JediRepositories.getUserCache().load("40") != null);
        Intent before = AVStoryServiceImpl.getLastLaunch();
        channel(chat, R.string.use_forward_tab).performClick();
        assertNotSame(before, AVStoryServiceImpl.getLastLaunch());
        assertEquals("40", AVStoryServiceImpl.getLastLaunch().getStringExtra("conversation_id"));
        JediRepositories.getUserCache().store("40", null);
    }

    @Test
    public void theCameraIsRefusedOnceTheFriendIsBlockedOnTheirProfile() throws Exception {
        // A uid of its own: no other test's chat or relation list puts this friend in the user cache.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"44\",\"sec_uid\":\"s44\",\"nickname\":\"Bob\",\"follow_status\":2}").getAsJsonObject());
        ChatRoomActivity chat = openChat("44");
        MeTab.waitFor(() -> JediRepositories.getUserCache().load("44") != null);
        // The block comes after the cache holds the friend, so the refusal below follows from the
        // block and not from an unknown user.
        MeTab.blockOnProfile(chat, "44");
        Intent before = AVStoryServiceImpl.getLastLaunch();
        channel(chat, R.string.use_forward_tab).performClick();
        assertEquals(chat.getString(R.string.follow_friends_first), ShadowToast.getTextOfLatestToast());
        assertSame(before, AVStoryServiceImpl.getLastLaunch());
        JediRepositories.getUserCache().store("44", null);
    }

    @Test
    public void aFriendIsGreetedWithTheSettingsEmoji() throws Exception {
        User bob = new User();
        bob.setUid("8");
        bob.setFollowStatus(2);
        JediRepositories.getUserCache().store("8", bob);
        // A settings value with one emoji whose url_list names hello.png; the greeting sent to the
        // server must carry that file name.
        SettingsManager.getInstance().setValue("im_show_emoji_setting", new Gson().fromJson(
                "{\"emoji\": {\"url\": {\"uri\": \"hello\", \"url_list\": [\"http://localhost/hello.png\"]}}}",
                ImIconSettings.class));
        try {
            ChatRoomActivity chat = openChat();
            // Another room of the chat paused after this one came back (as a test may leave one) leaves this one told of what is sent.
            ActivityController<ChatRoomActivity> left = Robolectric.buildActivity(ChatRoomActivity.class, chat.getIntent()).setup();
            // The second room is built first, then this one is paused and resumed, then the second
            // is paused, leaving this room resumed and the other paused.
            controller.pause().resume();
            left.pause();
            channel(chat, R.string.im_panel_greet).performClick();
            // Two texts on the server, "hello" and the greeting; the second must carry both the
            // emoji's file name and 504.
            MeTab.waitFor(() -> server.im.texts("8").size() == 2);
            assertTrue(server.im.texts("8").get(1).contains("hello.png"));
            assertTrue(server.im.texts("8").get(1).contains("504"));
            RecyclerView messages = chat.findViewById(R.id.im_chat_messages);
            MeTab.waitFor(() -> messages.getAdapter().getItemCount() == 2);
            assertEquals(chat.getString(R.string.im_message_emoji),
                    ((TextView) MeTab.row(messages, 1).findViewById(R.id.im_chat_message_text)).getText().toString());
        } finally {
            // Cleared in finally so a failed assertion still leaves the setting and the cache
            // entry empty for the next test.
            SettingsManager.getInstance().setValue("im_show_emoji_setting", null);
            JediRepositories.getUserCache().store("8", null);
        }
    }
}

/*
 * Tests the media chooser and preview under Robolectric, with DeviceMedia registered as the
 * "media" content provider so that MediaStore queries return ten fixed pictures and no video. Each
 * screen is built from the intent its starter passed for a result: request 2001 for the chooser
 * and 2002 for the preview. Result code 2012 carries a MediaSelection under "extra_choose_result".
 * The helpers openChooser, openPreview and handBack are public and static, so other tests can use
 * them. Every controller goes into opened, and tearDown closes them all.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.MediaChooseCallback;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection;
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewActivity;
import com.ss.android.ugc.aweme.launcher.MeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Picking pictures and videos to send in a chat: the chooser that the chat's media item opens, and its preview. */
@RunWith(RobolectricTestRunner.class)
public class MediaChooseTest {

    /** The device's media store as a test gives it: a newer picture and nine older ones, no video. */
    public static class DeviceMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.getPath().contains("video")) {
                cursor.addRow(row(projection, 1, "/sdcard/DCIM/photo.jpg", "image/jpeg", 100, 0));
                cursor.addRow(row(projection, 2, "/sdcard/DCIM/party.png", "image/png", 200, 0));
                for (int id = 3; id <= 10; id++) {
                    cursor.addRow(row(projection, id, "/sdcard/DCIM/old" + id + ".jpg", "image/jpeg", 100 - id, 0));
                }
            }
            return cursor;
        }

        /**
         * Fills each requested column by name, and any other requested column gets 720. Duration
         * is 0 for every row, since all the rows are pictures.
         */
        private static Object[] row(String[] projection, long id, String path, String mime, long added, long duration) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: values[i] = id; break;
                    case MediaStore.MediaColumns.DATA: values[i] = path; break;
                    case MediaStore.MediaColumns.MIME_TYPE: values[i] = mime; break;
                    case MediaStore.MediaColumns.DATE_ADDED: values[i] = added; break;
                    case MediaStore.Video.VideoColumns.DURATION: values[i] = duration; break;
                    default: values[i] = 720;
                }
            }
            return values;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private FragmentActivity chat;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // "media" is the MediaStore authority, so the chooser's MediaStore URIs resolve to
        // DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        // A plain FragmentActivity hosts the chat's media item and receives the chooser's start.
        chat = open(Robolectric.buildActivity(FragmentActivity.class), opened).get();
    }

    /** Closes the screens that the test opened, so that nothing of theirs runs on into later tests. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            // The controllers sit in the list newest first, so a preview is destroyed before its
            // chooser, and the chooser before its host.
            controller.pause().stop().destroy();
        }
        MeTab.idle();
    }

    private static <T extends Activity> ActivityController<T> open(ActivityController<T> controller, List<ActivityController<?>> opened) {
        // Adding at index 0 keeps the newest controller first, which is the order tearDown relies
        // on.
        opened.add(0, controller);
        return controller.setup();
    }

    /** The chat's media item opens the chooser (request 2001); it lists the device's media, newest first. */
    private MediaChooseActivity openChooser() throws InterruptedException {
        // Running the media callback with true starts the chooser for a result from the chat
        // activity.
        new MediaChooseCallback<Boolean>(chat).run(true);
        return openChooser(chat, opened);
    }

    /** Shows the chooser that [host] started (request 2001), with the device's media; [opened] closes it after the test. */
    public static MediaChooseActivity openChooser(Activity host, List<ActivityController<?>> opened) throws InterruptedException {
        // Takes the host's next for-result start, which consumes it. The assertion on 2001 fails
        // at once if something else was started.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2001, started.requestCode);
        MediaChooseActivity chooser = open(Robolectric.buildActivity(MediaChooseActivity.class, started.intent), opened).get();
        RecyclerView grid = chooser.findViewById(R.id.im_media_choose_list);
        // Ten rows means all of DeviceMedia's pictures are loaded.
        MeTab.waitFor(() -> grid.getAdapter().getItemCount() == 10);
        return chooser;
    }

    /** Shows the preview that [chooser] starts (request 2002); [opened] closes it after the test. */
    public static MediaPreviewActivity openPreview(MediaChooseActivity chooser, List<ActivityController<?>> opened) throws InterruptedException {
        // The wait only peeks, so nothing is consumed until the next for-result start is request
        // 2002. Only then is that start taken.
        MeTab.waitFor(() -> shadowOf(chooser).peekNextStartedActivityForResult() != null
                && shadowOf(chooser).peekNextStartedActivityForResult().requestCode == 2002);
        ShadowActivity.IntentForResult started = shadowOf(chooser).getNextStartedActivityForResult();
        MediaPreviewActivity preview = open(Robolectric.buildActivity(MediaPreviewActivity.class, started.intent), opened).get();
        MeTab.idle();
        return preview;
    }

    /** Hands the result of [started] back to [starter], the screen that started it. */
    public static void handBack(Activity started, Activity starter) {
        // Passes the started screen's intent, result code and result intent to the starter, as the
        // system does when that screen finishes.
        shadowOf(starter).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    private static TextView mark(RecyclerView grid, int position) {
        // tv_select is the pick mark in a grid cell: it shows the pick's order number, or "" when
        // the cell is unpicked.
        return MeTab.row(grid, position).findViewById(R.id.tv_select);
    }

    @Test
    public void picksAreNumberedInOrderAndSentBack() throws InterruptedException {
        MediaChooseActivity chooser = openChooser();
        RecyclerView grid = chooser.findViewById(R.id.im_media_choose_list);
        TextView send = chooser.findViewById(R.id.im_media_choose_submit);
        // Send is off while nothing is picked.
        assertFalse(send.isEnabled());

        // Picking photo.jpg (row 1) and then party.png (row 0) numbers them 1 and 2 by pick order,
        // not by grid position, and send counts 2.
        mark(grid, 1).performClick();
        mark(grid, 0).performClick();
        MeTab.idle();
        assertEquals("1", mark(grid, 1).getText().toString());
        assertEquals("2", mark(grid, 0).getText().toString());
        assertEquals("Send (2)", send.getText().toString());
        TextView original = chooser.findViewById(R.id.im_media_choose_original);
        int plain = original.getCurrentTextColor();
        // The original toggle changes its text colour when turned on.
        original.performClick();
        assertNotEquals(plain, original.getCurrentTextColor());

        // Unpicking photo.jpg clears its mark and moves party.png up from 2 to 1.
        mark(grid, 1).performClick();
        MeTab.idle();
        assertEquals("", mark(grid, 1).getText().toString());
        assertEquals("1", mark(grid, 0).getText().toString());

        send.performClick();
        assertTrue(chooser.isFinishing());
        // Send finishes the chooser with result code 2012 and only the remaining pick, party.png.
        assertEquals(2012, shadowOf(chooser).getResultCode());
        MediaSelection selection = (MediaSelection) shadowOf(chooser).getResultIntent().getSerializableExtra("extra_choose_result");
        assertEquals(1, selection.getSelectedList().size());
        assertEquals("/sdcard/DCIM/party.png", selection.getSelectedList().get(0).getFilePath());
    }

    /** The chooser handing the preview's send on to the chat is ChatPanelTest's. */
    @Test
    public void aTappedMediumOpensThePreviewThatSendsIt() throws InterruptedException {
        MediaChooseActivity chooser = openChooser();
        RecyclerView grid = chooser.findViewById(R.id.im_media_choose_list);
        // A tap on the cover rather than on the mark opens the preview of that item. Row 1 is
        // photo.jpg, which the preview's send returns.
        MeTab.row(grid, 1).findViewById(R.id.iv_cover).performClick();
        MediaPreviewActivity preview = openPreview(chooser, opened);
        preview.findViewById(R.id.im_media_preview_send).performClick();
        assertEquals(2012, shadowOf(preview).getResultCode());
        MediaSelection picked = (MediaSelection) shadowOf(preview).getResultIntent().getSerializableExtra("extra_choose_result");
        assertEquals("/sdcard/DCIM/photo.jpg", picked.getSelectedList().get(0).getFilePath());
    }

    @Test
    public void thePreviewRefusesAPickPastNine() throws InterruptedException {
        MediaChooseActivity chooser = openChooser();
        RecyclerView grid = chooser.findViewById(R.id.im_media_choose_list);
        // Nine marks fill the limit. Row 9, old10.jpg, is then opened in the preview while
        // unpicked.
        for (int i = 0; i < 9; i++) mark(grid, i).performClick();
        MeTab.row(grid, 9).findViewById(R.id.iv_cover).performClick();
        MediaPreviewActivity preview = openPreview(chooser, opened);
        // Picking it in the preview is refused with a toast, and send still returns just the nine.
        preview.findViewById(R.id.tv_select).performClick();
        assertEquals("You can pick up to 9", ShadowToast.getTextOfLatestToast());
        preview.findViewById(R.id.im_media_preview_send).performClick();
        MediaSelection picked = (MediaSelection) shadowOf(preview).getResultIntent().getSerializableExtra("extra_choose_result");
        assertEquals(9, picked.getSelectedList().size());
    }

    @Test
    public void backLeavesWithNothingPicked() throws InterruptedException {
        MediaChooseActivity chooser = openChooser();
        RecyclerView grid = chooser.findViewById(R.id.im_media_choose_list);
        // Back cancels the chooser even with a pick made.
        mark(grid, 0).performClick();
        chooser.findViewById(R.id.im_media_choose_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }

    @Test
    public void aReorderInThePreviewStandsOnBack() throws InterruptedException {
        MediaChooseActivity chooser = openChooser();
        RecyclerView grid = chooser.findViewById(R.id.im_media_choose_list);
        // Picks rows 0 to 2, numbered 1 to 3, and the preview button opens the preview on the
        // picks.
        for (int i = 0; i < 3; i++) mark(grid, i).performClick();
        chooser.findViewById(R.id.im_media_choose_preview).performClick();
        MediaPreviewActivity preview = openPreview(chooser, opened);
        TextView previewMark = preview.findViewById(R.id.tv_select);
        // The preview starts on party.png, pick 1. Unpicking it and picking it again moves it to
        // the end, so its mark reads 3.
        previewMark.performClick();
        previewMark.performClick();
        assertEquals("3", previewMark.getText().toString());
        preview.findViewById(R.id.im_media_preview_back).performClick();
        // The preview's back result is handed to the chooser, whose grid then shows party.png as 3
        // and photo.jpg moved up to 1.
        handBack(preview, chooser);
        MeTab.idle();
        assertEquals("3", mark(grid, 0).getText().toString());
        assertEquals("1", mark(grid, 1).getText().toString());
        chooser.findViewById(R.id.im_media_choose_submit).performClick();
        MediaSelection selection = (MediaSelection) shadowOf(chooser).getResultIntent().getSerializableExtra("extra_choose_result");
        // The sent order follows the new numbering, so party.png is third.
        assertEquals("/sdcard/DCIM/party.png", selection.getSelectedList().get(2).getFilePath());
    }
}

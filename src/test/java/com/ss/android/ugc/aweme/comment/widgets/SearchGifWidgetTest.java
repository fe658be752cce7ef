/*
 * Tests the GIF search panel of the comment keyboard against a local server holding twenty cat
 * GIFs and one dog GIF. Setup opens the keyboard through the shared helper and taps its GIF
 * button. search() types a word and fires the search action. The tests read the widget's adapter,
 * its status view and its view model state. Two of them hold the io scheduler so that an earlier
 * request finishes only after a later search has begun.
 */
package com.ss.android.ugc.aweme.comment.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.jedi.arch.Loading;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.comment.ui.KeyboardDialogFragment;
import com.ss.android.ugc.aweme.comment.ui.KeyboardDialogFragmentTest;
import com.ss.android.ugc.aweme.comment.viewmodel.GifEmojiListViewModel;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The comment keyboard's GIF search panel, opened by the keyboard's GIF button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class SearchGifWidgetTest {
    private ApiServer server;
    private KeyboardDialogFragment keyboard;

    @Before
    public void openKeyboard() throws Exception {
        server = MeTab.startServer();
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"8201\",\"desc\":\"lake\",\"author\":{\"uid\":\"5\"},"
                + "\"statistics\":{\"comment_count\":0},\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        // Twenty GIFs, cat0 to cat19, carry the keywords cat and kitten; the first page shows 12
        // of them and the next page the other 8.
        for (int i = 0; i < 20; i++) {
            server.comment.addGif(JsonParser.parseString("{\"id\":\"cat" + i + "\",\"keywords\":[\"cat\",\"kitten\"],"
                    + "\"animate_url\":{\"uri\":\"cat" + i + "\",\"url_list\":[]}}").getAsJsonObject());
        }
        // The only GIF for "dog", so a dog search gives exactly one result.
        server.comment.addGif(JsonParser.parseString("{\"id\":\"dog0\",\"keywords\":[\"dog\"]}").getAsJsonObject());
        keyboard = KeyboardDialogFragmentTest.openKeyboard();
        keyboard.requireView().findViewById(R.id.comment_keyboard_gif).performClick();
        // Waits until the panel is fully opaque before any test touches it.
        MeTab.waitFor(() -> keyboard.mSearchGifLayout.getAlpha() == 1f);
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private SearchGifWidget search(String word) {
        SearchGifWidget widget = keyboard.searchGifWidget;
        EditText input = widget.getInputView();
        input.setText(word);
        // Fires the search as the keyboard's search key would, without sending a key event.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return widget;
    }

    @Test
    public void aSearchedWordShowsTheServersGifsAndScrollingLoadsTheNextPage() throws Exception {
        assertEquals(View.VISIBLE, keyboard.mSearchGifLayout.getVisibility());
        assertTrue(keyboard.searchGifWidget.getInputView().hasFocus());
        // "Kit" returns the cat GIFs, with cat0 first.
        SearchGifWidget widget = search("Kit");
        MeTab.waitFor(() -> widget.adapter().getData().size() == 12);
        assertEquals("cat0", widget.adapter().getData().get(0).getId());
        assertEquals(View.VISIBLE, widget.contentView().getVisibility());
        assertTrue(widget.statusView().isReset());

        RecyclerView grid = keyboard.requireView().findViewById(R.id.comment_gif_search_list);
        // Scrolling to item 12, just past the first page's 12, and laying out the grid asks for
        // the next page, which brings the total to 20.
        grid.scrollToPosition(12);
        MeTab.row(grid, 0);
        MeTab.waitFor(() -> widget.adapter().getData().size() == 20);
        assertEquals("cat19", widget.adapter().getData().get(19).getId());
    }

    @Test
    public void aWordWithoutGifsShowsTheEmptyPageAndANewWordReplacesTheResults() throws Exception {
        SearchGifWidget widget = search("cat");
        MeTab.waitFor(() -> widget.adapter().getData().size() == 12);
        // No GIF has the word bird, so the cat results are cleared and the empty page shows.
        search("bird");
        MeTab.waitFor(() -> widget.statusView().isShowingEmpty());
        assertEquals(0, widget.adapter().getData().size());
        search("dog");
        MeTab.waitFor(() -> widget.adapter().getData().size() == 1);
        assertEquals("dog0", widget.adapter().getData().get(0).getId());
        assertTrue(widget.statusView().isReset());
    }

    /** A word searched while the last word's GIFs are still loading shows its own GIFs once they come. */
    @Test
    public void aWordSearchedWhileTheLastOneLoadsShowsItsGifs() throws Exception {
        SearchGifWidget widget = keyboard.searchGifWidget;
        GifEmojiListViewModel gifs = widget.viewModel();
        // The requests wait until the new word has been searched, the way a slow answer would.
        CountDownLatch released = MeTab.holdIo();
        try {
            search("cat");
            // Waits until the cat request is under way and held before searching for dog.
            MeTab.waitFor(() -> gifs.getState().getListState().getRefresh() instanceof Loading);
            search("dog");
        } finally {
            // Resetting the handler in finally stops later io work from being held even if a wait
            // fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Counting down inside withState lets the held requests go only once the view model has
        // run this block.
        gifs.withState(state -> {
            released.countDown();
            return Unit.INSTANCE;
        });
        // Only dog0 may be shown; cat's late answer must not replace it.
        MeTab.waitFor(() -> widget.adapter().getData().size() == 1 && "dog0".equals(widget.adapter().getData().get(0).getId()));
    }

    /** A word searched while the last word's next page loads shows only its own GIFs: the late page is dropped. */
    @Test
    public void aWordSearchedWhileTheNextPageLoadsShowsOnlyItsGifs() throws Exception {
        SearchGifWidget widget = search("cat");
        MeTab.waitFor(() -> widget.adapter().getData().size() == 12);
        GifEmojiListViewModel gifs = widget.viewModel();
        RecyclerView grid = keyboard.requireView().findViewById(R.id.comment_gif_search_list);
        // The second page of cat waits until dog is searched, the way a slow answer would.
        CountDownLatch released = MeTab.holdIo();
        try {
            // Scrolls and lays out again on each check until the second cat page is loading.
            MeTab.waitFor(() -> {
                grid.scrollToPosition(12);
                MeTab.row(grid, 0);
                return gifs.getState().getListState().getLoadMore() instanceof Loading;
            });
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        try {
            search("dog");
            MeTab.waitFor(() -> "dog0".equals(widget.adapter().getData().get(0).getId()));
        } finally {
            // Released in finally, so the held cat page is let go even if the dog wait fails.
            released.countDown();
        }
        // Waits for the late cat page to settle, then checks that it added nothing to dog's one
        // result.
        MeTab.waitFor(() -> !(gifs.getState().getListState().getLoadMore() instanceof Loading));
        assertEquals(1, widget.adapter().getData().size());
    }

    @Test
    public void aFailedSearchShowsTheErrorPageWithoutTheEarlierGifs() throws Exception {
        SearchGifWidget widget = search("cat");
        MeTab.waitFor(() -> widget.adapter().getData().size() == 12);
        // With the server stopped, the dog request fails.
        server.stop();
        search("dog");
        MeTab.waitFor(() -> widget.statusView().isShowingError());
        // The error page leaves the adapter empty rather than still holding cat's 12 GIFs.
        assertEquals(0, widget.adapter().getData().size());
    }
}

/*
 * Runs the AI music choice's two loaders against a local API server: a hot-music page subscriber
 * and a suggestion subscriber, each wrapped in Observable.create and read back through an
 * AtomicReference. Before each test the server is filled with two music collections, only one
 * marked hot, each holding one song. After each test the server is stopped and the signed-in user
 * is cleared, so no test's account reaches the next. The manager's static fields hotMusicList and
 * uploadedZipUri carry state between the subscribers and the assertions.
 */
package com.ss.android.ugc.aweme.tools.music.aichoosemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The AI music choice's loads: a page of the hot music, and the suggestions that only a signed-in account gets. */
@RunWith(RobolectricTestRunner.class)
public class AIChooseMusicTest {
    /**
     * Started fresh in start and stopped in stop for each test.
     */
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = MeTab.startServer();
        // Collection 1 is hot and holds song 5, and collection 2 is not and holds song 6, so a hot
        // page holds exactly one song.
        server.addMusicCollection(new Gson().fromJson("{\"mc_id\":\"1\",\"mc_name\":\"Hot\",\"is_hot\":true}", JsonObject.class));
        server.addMusicCollection(new Gson().fromJson("{\"mc_id\":\"2\",\"mc_name\":\"Calm\"}", JsonObject.class));
        server.addMusic("1", new Gson().fromJson("{\"id\":5,\"title\":\"Summer song\"}", JsonObject.class));
        server.addMusic("2", new Gson().fromJson("{\"id\":6,\"title\":\"Quiet song\"}", JsonObject.class));
    }

    @After
    public void stop() {
        MeTab.stopServer(server);
        AccountProxyService.userService().setCurUser(null);
    }

    /** Only the hot categories' music comes; the page is kept as the manager's hot list. */
    @Test
    public void hotPageIsEmittedAndKept() throws Exception {
        AtomicReference<List<? extends MusicModel>> page = new AtomicReference<>();
        // The page arrives asynchronously, so it is polled with waitFor rather than read right
        // after subscribe.
        Observable.create(new HotMusicPageSubscriber(0, 10, true)).subscribe(page::set);
        MeTab.waitFor(() -> page.get() != null);
        assertEquals(1, page.get().size());
        assertEquals("Summer song", page.get().get(0).getName());
        // assertSame shows the emitted list object itself is stored as the manager's hot list.
        assertSame(page.get(), AIChooseMusicManager.hotMusicList);
    }

    /** Signed out, no suggestion is asked for and the pending upload is dropped. */
    @Test
    public void suggestionRefusedWhileSignedOut() throws Exception {
        AccountProxyService.userService().setCurUser(null);
        AIChooseMusicManager.uploadedZipUri = "frames/1";
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The refusal arrives through onError before subscribe returns, so the error is read
        // without waiting.
        Observable.create(new SuggestMusicSubscriber("song", "s1")).subscribe(list -> { }, error::set);
        assertEquals("User not login, cancel upload request.", error.get().getMessage());
        // Refusing also clears the pending upload uri.
        assertNull(AIChooseMusicManager.uploadedZipUri);
    }

    /** Signed in, the uploaded frames' suggestions come: the music whose title holds the keyword. */
    @Test
    public void signedInAccountGetsSuggestions() throws Exception {
        AccountProxyService.userService().setCurUser(new Gson().fromJson("{\"uid\":\"42\"}", User.class));
        AIChooseMusicManager.uploadedZipUri = "frames/1";
        AtomicReference<SuggestMusicList> list = new AtomicReference<>();
        // The keyword "quiet" matches the title "Quiet song", so here the match does not depend on
        // letter case.
        Observable.create(new SuggestMusicSubscriber("quiet", "s1")).subscribe(list::set);
        MeTab.waitFor(() -> list.get() != null);
        assertEquals(1, list.get().items.size());
        assertEquals("Quiet song", list.get().items.get(0).getTitle());
    }
}

/*
 * Tests the discover tab's page as it loads from the local server at launch. The setup gives the
 * server two trending words, two hot words, one banner, and one playlist with two videos and two
 * users. launchToDiscoverTab opens the tab, and openDiscoverTab also waits until the playlist and
 * both hot words show. The tests check what each section shows and that reaching the end of the
 * scroll loads the next playlists. They also check a retry after that load fails, the event logged
 * by a trending word's click and the reload it causes, and a tap on the error after a failed first
 * load.
 */
package com.ss.android.ugc.aweme.discover.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.discover.widget.GuideSearchHeadView;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The DISCOVER tab's page, from the launch: what the server holds shows; a trending word's click loads again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class DiscoverPageTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.discover.addTrendingWord(json("{\"word\":\"sunset\"}"));
        server.discover.addTrendingWord(json("{\"word\":\"rain\"}"));
        // cats is added before dogs but has the lower hot value, so the list's order shows whether
        // it is ranked by hot value.
        server.discover.addHotWord(json("{\"word\":\"cats\",\"hot_value\":300}"));
        server.discover.addHotWord(json("{\"word\":\"dogs\",\"hot_value\":900}"));
        server.discover.addBanner(json("{\"bid\":\"1\",\"title\":\"Summer week\"}"));
        server.discover.addPlayList(json("{\"title\":\"Beaches\",\"aweme_list\":[{\"aweme_id\":\"1\"},{\"aweme_id\":\"2\"}],"
                + "\"related_users\":[{\"uid\":\"7\"},{\"uid\":\"8\"}]}"));
    }

    @After
    public void stopServer() {
        MeTab.stopServer(server);
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    // Clicks tab 1, the discover tab, idling before and after so both the launch and the tab
    // switch finish.
    private static MainActivity launchToDiscoverTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        MeTab.idle();
        return main;
    }

    private static MainActivity openDiscoverTab() throws InterruptedException {
        MainActivity main = launchToDiscoverTab();
        LinearLayout playLists = main.findViewById(R.id.discover_play_list);
        // Waits for the playlist and both hot words, the sections the setup filled.
        MeTab.waitFor(() -> playLists.getChildCount() == 1
                && ((ViewGroup) main.findViewById(R.id.discover_hot_search_list)).getChildCount() == 2);
        return main;
    }

    /** The discover tab with 21 playlists, once the first 20 show and the page can scroll to more. */
    private MainActivity openLongPlayLists() throws InterruptedException {
        // Adds List 2 to List 21, so with Beaches the server holds 21 playlists and a first page
        // of 20 leaves one over.
        for (int i = 2; i <= 21; i++) {
            server.discover.addPlayList(json("{\"title\":\"List " + i + "\"}"));
        }
        MainActivity main = launchToDiscoverTab();
        ViewGroup playLists = main.findViewById(R.id.discover_play_list);
        // The playlists sit two levels inside the page's ScrollView.
        ScrollView scroll = (ScrollView) playLists.getParent().getParent();
        // Waits until the first 20 show and the scroll view can still move down, so a scroll to
        // the end is possible.
        MeTab.waitFor(() -> playLists.getChildCount() == 20 && scroll.canScrollVertically(1));
        return main;
    }

    private static String text(ViewGroup parent, int index, int id) {
        return ((TextView) parent.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void discoverTabShowsWhatTheServerHolds() throws Exception {
        MainActivity main = openDiscoverTab();

        GuideSearchHeadView head = main.findViewById(R.id.discover_trending_words);
        // The trending words keep the server's order, sunset and then rain.
        assertEquals("sunset", ((TextView) MeTab.row(head.getListView(), 0)).getText().toString());
        assertEquals(2, head.getListView().getAdapter().getItemCount());
        ViewGroup hot = main.findViewById(R.id.discover_hot_search_list);
        // The hot words are ranked by hot value, dogs at 900 first, each shown with its place and
        // its value.
        assertEquals("1. dogs (900)", ((TextView) hot.getChildAt(0)).getText().toString());
        assertEquals("2. cats (300)", ((TextView) hot.getChildAt(1)).getText().toString());
        ViewGroup banners = main.findViewById(R.id.discover_banner_list);
        assertEquals("Summer week", text(banners, 0, R.id.discover_banner_title));
        assertEquals("Special topics", ((TextView) main.findViewById(R.id.bw7)).getText().toString());
        ViewGroup playLists = main.findViewById(R.id.discover_play_list);
        assertEquals("Beaches", text(playLists, 0, R.id.discover_play_list_title));
        // The count comes from the playlist's two videos, and its two related users give two
        // children in the users row.
        assertEquals("Videos: 2", text(playLists, 0, R.id.discover_play_list_count));
        assertEquals(2, ((ViewGroup) playLists.getChildAt(0).findViewById(R.id.discover_play_list_users)).getChildCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPlayLists() throws Exception {
        MainActivity main = openLongPlayLists();
        ViewGroup playLists = main.findViewById(R.id.discover_play_list);
        ScrollView scroll = (ScrollView) playLists.getParent().getParent();

        // Scrolling by the height of the scroll view's child reaches the bottom, which loads the
        // next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());

        MeTab.waitFor(() -> playLists.getChildCount() == 21);
        assertEquals("List 21", text(playLists, 20, R.id.discover_play_list_title));
    }

    @Test
    public void nextPlayListsLoadedAfterAFailureHideTheError() throws Exception {
        MainActivity main = openLongPlayLists();
        ViewGroup playLists = main.findViewById(R.id.discover_play_list);
        ScrollView scroll = (ScrollView) playLists.getParent().getParent();
        // Points the host at a server that is then stopped, so the next page's request fails.
        ApiServer down = new ApiServer(0);
        System.setProperty("aweme.api.host", "localhost:" + down.port());
        down.stop();

        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TextView status = main.findViewById(R.id.discover_status);
        MeTab.waitFor(() -> status.getVisibility() == android.view.View.VISIBLE);
        // The real server is the host again before the retry.
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        // Scrolling to the top first makes the next scroll to the bottom an actual move, because a
        // scrollTo to the place the view is already at changes nothing.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());

        MeTab.waitFor(() -> playLists.getChildCount() == 21);
        // The successful load hides the status view that the failure showed.
        assertEquals(android.view.View.GONE, status.getVisibility());
    }

    @Test
    public void trendingWordClickIsLoggedAndLoadsThePageAgain() throws Exception {
        MainActivity main = openDiscoverTab();
        // birds, with hot value 500, is added after the page has loaded, so it shows only if the
        // click loads the page again.
        server.discover.addHotWord(json("{\"word\":\"birds\",\"hot_value\":500}"));
        // Clears the events logged so far, so the click's event is the first one pending.
        AppLog.clearPendingEvents();

        RecyclerView words = ((GuideSearchHeadView) main.findViewById(R.id.discover_trending_words)).getListView();
        MeTab.row(words, 1).performClick();

        AppLog.Event event = AppLog.getPendingEvents().get(0);
        assertEquals("trending_words_click", event.name);
        assertEquals("rain", event.params.getString("words_content"));
        // The position is the zero-based index of the clicked word, given as a string.
        assertEquals("1", event.params.getString("words_position"));
        ViewGroup hot = main.findViewById(R.id.discover_hot_search_list);
        MeTab.waitFor(() -> hot.getChildCount() == 3);
        // birds, at 500, falls between dogs and cats and takes second place.
        assertEquals("2. birds (500)", ((TextView) hot.getChildAt(1)).getText().toString());
    }

    @Test
    public void failedLoadShowsItsErrorAndATapLoadsAgain() throws Exception {
        ApiServer down = new ApiServer(0);
        System.setProperty("aweme.api.host", "localhost:" + down.port());
        // The tab's first load meets a stopped server.
        down.stop();
        MainActivity main = launchToDiscoverTab();
        TextView status = main.findViewById(R.id.discover_status);
        MeTab.waitFor(() -> status.getVisibility() == android.view.View.VISIBLE);

        System.setProperty("aweme.api.host", "localhost:" + server.port());
        // A tap on the error loads the page again, now from the real server.
        status.performClick();

        ViewGroup playLists = main.findViewById(R.id.discover_play_list);
        MeTab.waitFor(() -> playLists.getChildCount() == 1);
        assertEquals(android.view.View.GONE, status.getVisibility());
    }
}

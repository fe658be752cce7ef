/*
 * Runs a music category's playlist screen against a local API server seeded with one category, id
 * 7, that holds two songs: 101, with owner 77, and 102, with no owner. Each test reaches the
 * screen through open(). It clicks the Me tab's categories entry, waits for the category list and
 * clicks its first row. Robolectric records the started activity instead of launching it, so
 * open() builds MusicDetailListActivity from that intent. The tests check row text, playing and
 * stopping, the singer tap's log events and profile intent, and the collect button's look after
 * reopening and after a failed request. Teardown signs out and stops the server.
 */
package com.ss.android.ugc.aweme.choosemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity;
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.MusicPlayListFragment;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.profile.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.ApiServer;

/** A music category's playlist, reached from the Me tab's music categories entry and a category row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class MusicPlayListTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.addMusicCollection(JsonParser.parseString("{\"mc_id\":\"7\",\"mc_name\":\"Pop\",\"level\":1}").getAsJsonObject());
        // The duration of 75 seconds is shown as 01:15, and owner_id 77 is what the singer tap
        // logs and opens. Song 102 has no owner_id, for the no-owner test.
        server.addMusic("7", JsonParser.parseString("{\"id\":101,\"title\":\"Song A\",\"author\":\"Ann\",\"duration\":75,\"owner_id\":\"77\"}").getAsJsonObject());
        server.addMusic("7", JsonParser.parseString("{\"id\":102,\"title\":\"Song B\",\"author\":\"Bob\",\"duration\":30}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        // openSignedIn sets a current user, so it is cleared here before the next test.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** MainActivity -> Me tab -> music categories -> the first category's row -> the screen it starts. */
    private static MusicDetailListActivity open() throws InterruptedException {
        MainActivity main = MeTab.clickEntry(R.id.main_me_music_categories);
        View page = main.findViewById(R.id.main_me_page);
        MeTab.waitFor(() -> list(page) != null && MeTab.row(list(page), 0) != null);
        MeTab.row(list(page), 0).performClick();
        // Takes the intent the row click started; the next line builds and resumes that activity
        // by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MusicDetailListActivity.class, started).setup().get();
    }

    /** The first category's screen, opened with the user 7 signed in once its first row is in: its content. */
    private static View openSignedIn() throws InterruptedException {
        // The first row is awaited before signing in, so the sign-in applies to the taps that
        // follow and not to the load that filled the row.
        View root = open().findViewById(android.R.id.content);
        MeTab.waitFor(() -> list(root) != null && MeTab.row(list(root), 0) != null);
        User me = new User();
        me.setUid("7");
        AccountProxyService.getUserService().setCurUser(me);
        return root;
    }

    /** The colour the collect button shows. */
    private static int colour(ImageView collect) {
        // getCurrent picks the drawable the button shows now, which the cast expects to be a
        // GradientDrawable. The collect tests compare the default colour of its colour list.
        return ((GradientDrawable) collect.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.music_category_list);
    }

    /** The resource the row's play/playing icon shows. */
    private static int icon(View row) {
        // Reads the shadow's record of the resource the drawable was created from, so the result
        // can be compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.playlist_music_playing_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryRowShowsItsMusic() throws Exception {
        MusicDetailListActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        // Also waits for row 1, so both songs are bound before either row is read.
        MeTab.waitFor(() -> list(root) != null && MeTab.row(list(root), 1) != null);
        View first = MeTab.row(list(root), 0);
        assertEquals("Song A", text(first, R.id.playlist_music_name));
        assertEquals("Ann", text(first, R.id.playlist_music_singer));
        assertEquals("01:15", text(first, R.id.playlist_music_duration));
        assertEquals("Song B", text(MeTab.row(list(root), 1), R.id.playlist_music_name));
    }

    @Test
    public void tappingThePlayingMusicAgainStopsIt() throws Exception {
        MusicDetailListActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        MeTab.waitFor(() -> list(root) != null && MeTab.row(list(root), 1) != null);
        MusicPlayListFragment fragment =
                (MusicPlayListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        MeTab.row(list(root), 0).findViewById(R.id.playlist_music_play_area).performClick();
        // Playing is confirmed on both sides: the view model's current music id is 101, and row 0
        // shows the playing animation drawable.
        MeTab.waitFor(() -> "101".equals(fragment.getViewModel().getState().getCurPlayingMusic())
                && icon(MeTab.row(list(root), 0)) == R.drawable.anim_music_item_playing);
        // Only the tapped row changes; row 1 still shows the play button.
        assertEquals(R.drawable.ic_btn_music_player_button, icon(MeTab.row(list(root), 1)));
        // The row's play/stop animation (300 ms) ignores taps while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MeTab.row(list(root), 0).findViewById(R.id.playlist_music_play_area).performClick();
        // A second tap on the playing row sets the current music to null and gives row 0 its play
        // button back.
        MeTab.waitFor(() -> fragment.getViewModel().getState().getCurPlayingMusic() == null
                && icon(MeTab.row(list(root), 0)) == R.drawable.ic_btn_music_player_button);
    }

    @Test
    public void tapOnTheSingerTellsOfOpeningTheMusicOwner() throws Exception {
        MusicDetailListActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        MeTab.waitFor(() -> list(root) != null && MeTab.row(list(root), 0) != null);
        // Clearing pending events first makes indexes 0 and 1 below the events of this tap.
        AppLog.clearPendingEvents();
        View singer = MeTab.row(list(root), 0).findViewById(R.id.playlist_music_singer);
        long now = SystemClock.uptimeMillis();
        // The tap is a down and an up at the same instant and at point (1, 1), sent as touch
        // events rather than through performClick.
        singer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        singer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));

        AppLog.Event event = AppLog.getPendingEvents().get(0);
        assertEquals("click_spotlight_profile", event.name);
        // author_id comes from song 101's owner_id, 77, which is also the uid extra of the profile
        // intent below.
        assertEquals("77", event.params.getString("author_id"));
        assertEquals("enter_personal_detail", AppLog.getPendingEvents().get(1).name);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("aweme://user/profile/", opened.getDataString());
        assertEquals("77", opened.getStringExtra("uid"));
    }

    @Test
    public void tapOnTheSingerOfMusicWithoutOwnerOpensNothing() throws Exception {
        MusicDetailListActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        MeTab.waitFor(() -> list(root) != null && MeTab.row(list(root), 1) != null);
        View singer = MeTab.row(list(root), 1).findViewById(R.id.playlist_music_singer);
        long now = SystemClock.uptimeMillis();
        singer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        singer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        MeTab.idle();
        // Song 102 has no owner_id, so after the tap and idle the application's shadow shows no
        // started activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCollectedSongShowsCollectedWhenItsCategoryOpensAgain() throws Exception {
        View root = openSignedIn();
        ImageView collect = MeTab.row(list(root), 0).findViewById(R.id.playlist_music_collect);
        collect.performClick();
        // The row takes the collected look once the server has it.
        MeTab.waitFor(() -> shadowOf(((ImageView) MeTab.row(list(root), 0).findViewById(R.id.playlist_music_collect))
                .getDrawable()).getCreatedFromResId() == R.drawable.playlist_collected);
        // The colour is read from the same button after the server has taken the collect. The
        // reopened screen must show this colour again.
        int collected = colour(collect);

        // open() starts again from MainActivity and builds a new MusicDetailListActivity, so the
        // row's look here comes from a new load and not from the first screen's views.
        View again = open().findViewById(android.R.id.content);
        MeTab.waitFor(() -> list(again) != null && MeTab.row(list(again), 0) != null);
        ImageView shown = MeTab.row(list(again), 0).findViewById(R.id.playlist_music_collect);
        assertEquals(collected, colour(shown));
    }

    @Test
    public void aCollectThatFailsShowsTheSongUncollectedAgain() throws Exception {
        View root = openSignedIn();
        ImageView collect = MeTab.row(list(root), 0).findViewById(R.id.playlist_music_collect);
        int uncollected = colour(collect);
        // Setting aweme.api.host to port 1 of localhost makes the collect request made next fail.
        System.setProperty("aweme.api.host", "localhost:1");
        collect.performClick();
        // Right after the click, before the request fails, the button already shows a colour other
        // than the uncollected one.
        assertNotEquals(uncollected, colour(collect));
        // The failed request gives the uncollected look back.
        MeTab.waitFor(() -> uncollected == colour(MeTab.row(list(root), 0).findViewById(R.id.playlist_music_collect)));
    }
}

package com.ss.android.ugc.aweme.choosemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.domino.startup.DominoInstaller;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity;
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.MusicPlayListFragment;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** A music category's playlist, reached from the Me tab's music categories entry and a category row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class MusicPlayListTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The app's start runs the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(DominoInstaller.class);
        server = new ApiServer(0);
        System.setProperty("aweme.api.host", "localhost:" + server.port());
        server.addMusicCollection(JsonParser.parseString("{\"mc_id\":\"7\",\"mc_name\":\"Pop\",\"level\":1}").getAsJsonObject());
        server.addMusic("7", JsonParser.parseString("{\"id\":101,\"title\":\"Song A\",\"author\":\"Ann\",\"duration\":75}").getAsJsonObject());
        server.addMusic("7", JsonParser.parseString("{\"id\":102,\"title\":\"Song B\",\"author\":\"Bob\",\"duration\":30}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("aweme.api.host");
    }

    /** MainActivity -> Me tab -> music categories -> the first category's row -> the screen it starts. */
    private static MusicDetailListActivity open() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        idle();
        main.findViewById(R.id.main_me_music_categories).performClick();
        idle();
        View page = main.findViewById(R.id.main_me_page);
        waitFor(() -> list(page) != null && row(list(page), 0) != null);
        row(list(page), 0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MusicDetailListActivity.class, started).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.music_category_list);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position);
    }

    /** The resource the row's play/playing icon shows. */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.playlist_music_playing_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryRowShowsItsMusic() throws Exception {
        MusicDetailListActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> list(root) != null && row(list(root), 1) != null);
        View first = row(list(root), 0);
        assertEquals("Song A", text(first, R.id.playlist_music_name));
        assertEquals("Ann", text(first, R.id.playlist_music_singer));
        assertEquals("01:15", text(first, R.id.playlist_music_duration));
        assertEquals("Song B", text(row(list(root), 1), R.id.playlist_music_name));
    }

    @Test
    public void tappingThePlayingMusicAgainStopsIt() throws Exception {
        MusicDetailListActivity activity = open();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> list(root) != null && row(list(root), 1) != null);
        MusicPlayListFragment fragment =
                (MusicPlayListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        row(list(root), 0).findViewById(R.id.playlist_music_play_area).performClick();
        waitFor(() -> "101".equals(fragment.getViewModel().getState().getCurPlayingMusic())
                && icon(row(list(root), 0)) == R.drawable.anim_music_item_playing);
        assertEquals(R.drawable.ic_btn_music_player_button, icon(row(list(root), 1)));
        // The row's play/stop animation (300 ms) ignores taps while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        row(list(root), 0).findViewById(R.id.playlist_music_play_area).performClick();
        waitFor(() -> fragment.getViewModel().getState().getCurPlayingMusic() == null
                && icon(row(list(root), 0)) == R.drawable.ic_btn_music_player_button);
    }
}

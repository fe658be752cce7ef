/*
 * Robolectric tests open a video cover's preview and drive the shared VideoPlayerManager through
 * its play button, replay button and seek bar. openPreview goes from the Me tab to the library,
 * switches to the video tab and clicks ans on the first row. It then builds
 * ProfileCoverPreviewActivity from the started intent, and it is package-visible so
 * ProfileVideoCoverCropTest can reuse it. Tests poll with MeTab.waitFor because the player's state
 * and the buttons' visibility change asynchronously. tearDown stops the player so the next test
 * starts without playback.
 */
package com.ss.android.ugc.aweme.profile.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABTestManager;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.ProfileCoverLibActivity;
import com.ss.android.ugc.aweme.profile.ui.ProfileCoverLibTest;
import com.ss.android.ugc.aweme.video.VideoPlayerManager;
import com.ss.android.ugc.aweme.views.RtlViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A video cover from the library plays in its preview, with its seek bar and play button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ProfileVideoCoverPreviewTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"73\",\"nickname\":\"Gil\"}").getAsJsonObject());
        // play_addr's uri v5p is what the first test expects the player to report from
        // getPlayingAid.
        server.profile.addVideoCover(JsonParser.parseString("{\"video_id\":\"v5\",\"offset\":0,"
                + "\"video\":{\"duration\":3000,\"width\":720,\"height\":1280,"
                + "\"play_addr\":{\"uri\":\"v5p\",\"url_list\":[\"http://localhost/v5.mp4\"]},"
                + "\"origin_cover\":{\"uri\":\"v5c\",\"url_list\":[\"http://localhost/v5.jpg\"]}}}").getAsJsonObject());
        ABTestManager.getInstance().setValue("aweme_user_cover_video", 1);
        User me = new User();
        me.setUid("73");
        AccountProxyService.getUserService().setCurUser(me);
    }

    @After
    public void stopServer() {
        VideoPlayerManager.getInstance().stop();
        ABTestManager.getInstance().setValue("aweme_user_cover_video", null);
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    /** Me tab -> Change cover -> Videos -> a cover's picture -> its preview. */
    static ActivityController<ProfileCoverPreviewActivity> openPreview() throws Exception {
        ProfileCoverLibActivity library = ProfileCoverLibTest.openLibrary();
        RtlViewPager pager = library.findViewById(R.id.viewpager);
        // Page 1 is the video tab; idling before reading fragment 1 lets its view attach.
        pager.setCurrentItem(1);
        MeTab.idle();
        ProfileCoverLibTabFragment page = (ProfileCoverLibTabFragment) library.getSupportFragmentManager()
                .findFragmentById(R.id.profile_cover_lib_tab_host);
        RecyclerView list = page.getFragments().get(1).requireView().findViewById(R.id.profile_cover_list);
        MeTab.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Robolectric records a started activity but does not launch it, so the preview is built
        // by hand from the recorded intent.
        MeTab.row(list, 0).findViewById(R.id.ans).performClick();
        ActivityController<ProfileCoverPreviewActivity> preview = Robolectric.buildActivity(ProfileCoverPreviewActivity.class,
                shadowOf(library).getNextStartedActivity()).setup();
        MeTab.idle();
        return preview;
    }

    @Test
    public void theVideoCoverPlaysAndItsButtonPausesIt() throws Exception {
        Activity preview = openPreview().get();
        VideoPlayerManager player = VideoPlayerManager.getInstance();
        MeTab.waitFor(() -> player.isPlaying() && "v5p".equals(player.getPlayingAid()));
        // While playing, both iv_cover and btn_replay are hidden.
        MeTab.waitFor(() -> preview.findViewById(R.id.iv_cover).getVisibility() == View.GONE);
        assertEquals(View.GONE, preview.findViewById(R.id.btn_replay).getVisibility());
        ImageView play = preview.findViewById(R.id.cover_play_button);
        // The drawable's current state while playing is kept so the pause can be shown to change
        // it.
        Drawable playing = play.getDrawable().getCurrent();

        play.performClick();
        MeTab.waitFor(() -> !player.isPlaying());
        MeTab.waitFor(() -> preview.findViewById(R.id.btn_replay).getVisibility() == View.VISIBLE);
        assertNotSame(playing, play.getDrawable().getCurrent());

        // Replay must start playback again and hide both the cover picture and the replay button.
        preview.findViewById(R.id.btn_replay).performClick();
        MeTab.waitFor(player::isPlaying);
        MeTab.waitFor(() -> preview.findViewById(R.id.iv_cover).getVisibility() == View.GONE
                && preview.findViewById(R.id.btn_replay).getVisibility() == View.GONE);

        // The play button must report selected again after the replay before it is pressed to
        // pause.
        MeTab.waitFor(() -> preview.findViewById(R.id.cover_play_button).isSelected());
        preview.findViewById(R.id.cover_play_button).performClick();
        MeTab.waitFor(() -> !player.isPlaying());
        // A second preview opened while the first is paused must start playback, and a pause and
        // resume of that preview must leave it playing.
        ActivityController<ProfileCoverPreviewActivity> again = openPreview();
        MeTab.waitFor(player::isPlaying);
        again.pause().resume();
        MeTab.waitFor(player::isPlaying);
    }

    @Test
    public void seekingToTheEndPausesTheVideoAtItsStart() throws Exception {
        Activity preview = openPreview().get();
        VideoPlayerManager player = VideoPlayerManager.getInstance();
        MeTab.waitFor(player::isPlaying);
        SeekBar seekBar = preview.findViewById(R.id.cover_seek_bar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // setProgress from code does not report a touch, so the listener's start and stop tracking
        // calls are made by hand around it.
        listener.onStartTrackingTouch(seekBar);
        // With SeekBar's default max of 100 this is the end of the bar; the checks below expect
        // the player stopped with a position under 250 ms of the 3000 ms video.
        seekBar.setProgress(100);
        listener.onStopTrackingTouch(seekBar);
        MeTab.waitFor(() -> !player.isPlaying());
        assertTrue(player.getCurrentPosition() < 250);
        MeTab.waitFor(() -> preview.findViewById(R.id.btn_replay).getVisibility() == View.VISIBLE);
    }
}

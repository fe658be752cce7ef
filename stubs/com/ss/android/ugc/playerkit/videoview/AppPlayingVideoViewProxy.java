// Stand-in for the player kit's proxy of the app's playing video view (outside code, not in this
// build): it pauses, resumes and reports the one player the app has, VideoPlayerManager.
package com.ss.android.ugc.playerkit.videoview;

import com.ss.android.ugc.aweme.video.VideoPlayerManager;

public final class AppPlayingVideoViewProxy {
    private static final AppPlayingVideoViewProxy INSTANCE = new AppPlayingVideoViewProxy();

    private AppPlayingVideoViewProxy() {
    }

    public static AppPlayingVideoViewProxy getInstance() {
        return INSTANCE;
    }

    public static AppPlayingVideoViewProxy INSTANCE() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return VideoPlayerManager.getInstance().isPlaying();
    }

    public void pause() {
        VideoPlayerManager.getInstance().pause();
    }

    public void resume() {
        VideoPlayerManager.getInstance().resume();
    }
}

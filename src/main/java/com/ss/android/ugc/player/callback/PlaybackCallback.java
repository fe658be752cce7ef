package com.ss.android.ugc.player.callback;

/** Told by a music player when the music it plays stops. */
public interface PlaybackCallback {
    void onPlaybackStop();
}

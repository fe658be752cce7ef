package com.ss.android.ugc.aweme.music.utils;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

/** Keeps the music last picked for a video, for the screens after the picker. */
public final class MusicSelectionHelper {
    private static volatile MusicModel selectedMusic;

    private MusicSelectionHelper() {
    }

    public static void saveSelectedMusic(MusicModel music) {
        selectedMusic = music;
    }
}

package com.ss.android.ugc.aweme.component.music;

/**
 * The music component's service. Of it the first commit keeps only its continuations
 * (MusicService$4..$6), which turn a fetched MusicList into the recorder's MusicModels.
 */
public class MusicService {
}

package com.ss.android.ugc.aweme.choosemusic.domino.helper

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.player.callback.PlaybackCallback

/** Plays the music of a list: a preview, or the music itself; [listType] names the list it was started from. */
interface MusicHelper {
    fun previewMusic(model: MusicModel, listType: Int)

    /** [notifySelected]: also tell the select listener; [loop]: start again at the end. */
    fun playMusic(model: MusicModel, listType: Int, notifySelected: Boolean, loop: Boolean)

    fun stop()

    /** Told when the music stops by itself (it reached its end). */
    fun setPlaybackCallback(callback: PlaybackCallback?)
}

/** A list host that reports which music is picked and how far it has played. */
interface MusicAdapterHost {
    var musicSelectListener: MusicSelectListener?
}

interface MusicSelectListener {
    fun onMusicSelected(model: MusicModel)

    fun onPlayProgress(model: MusicModel, position: Long)
}

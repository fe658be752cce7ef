package com.ss.android.ugc.aweme.choosemusic.domino.controller

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/** Told when the user's pick of a music is ready to use (its file at musicPath) or failed. */
interface OnMusicChooseListener {
    fun onMusicChosen(musicPath: String, musicModel: MusicModel, musicOrigin: String)

    fun onChooseFailed(model: MusicModel?, e: Exception?)

    fun isViewValid(): Boolean
}

/*
 * Tests whether an item is the music now playing by comparing ids; a null playing id matches only
 * a null musicId.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class CurrentMusicPredicate(private val item: MusicModel, private val curPlayingMusic: String?):
    () -> Boolean {

    override fun invoke(): Boolean {
        return item.musicId == curPlayingMusic
    }
}

/*
 * Sets a row's music icon from whether its item is the one playing: a playing row gets the
 * animated drawable and any other row gets the play button.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.domino.support.v7.recyclerview.ImageViewBinder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicIconBinder(private val item: MusicModel, private val curPlayingMusic: String?) :
        (ImageViewBinder<AppCompatImageView>) -> Unit {

    override fun invoke(binder: ImageViewBinder<AppCompatImageView>) {
        if (item.musicId == curPlayingMusic) {
            binder.setImageResource(R.drawable.anim_music_item_playing)
            // The playing icon is shown only for online music and is hidden for any other music
            // type.
            binder.setVisibility(if (item.musicType == MusicModel.MusicType.ONLINE) {
                VISIBLE
            } else {
                GONE
            })
        } else {
            // Visibility is reset here so that a row hidden while it was playing becomes visible
            // again once it is no longer the current music.
            binder.setVisibility(VISIBLE)
            binder.setImageResource(R.drawable.ic_btn_music_player_button)
        }
    }
}

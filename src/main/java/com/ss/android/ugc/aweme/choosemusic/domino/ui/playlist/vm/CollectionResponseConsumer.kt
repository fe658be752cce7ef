/*
 * Applies a finished collect or uncollect request to one music row: accept reduces the view
 * model's state to a copy whose music is a clone carrying the collection type chosen by the
 * constructor flag. It never reads the response; MusicItemViewModel checks success before calling
 * it.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import io.reactivex.functions.Consumer

internal class CollectionResponseConsumer constructor(private val viewModel: MusicItemViewModel,
                                                      private val collect: Boolean) : Consumer<BaseResponse> {

    override fun accept(baseResponse: BaseResponse) {
        // Marks this item's music as collected or not collected once the response arrives.
        viewModel.reduceState {
            // Changes a clone, so the music held by the previous state is left untouched.
            val newMusic = music.clone()
            newMusic.collectionType = if (collect) MusicModel.CollectionType.COLLECTED else MusicModel.CollectionType.NOT_COLLECTED

            copy(music = newMusic)
        }
    }
}

package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm

import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.repository.CollectMusicStore
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.SuccessResponsePredicate.Companion.successFilter

class MusicItemViewModel : JediViewModel<MusicItemState>() {

    private val repository = CollectMusicStore

    /**
     * Initial state holds an empty MusicModel and no helper.
     */
    override fun createInitialState(): MusicItemState {
        return MusicItemState()
    }

    override fun onStoreCreated() {
        super.onStoreCreated()

        // Keep this item's music in sync with the cached music of the same id.
        withState {
            // Subscribes with the id from the current state, so later id changes are not followed;
            // null cached music leaves the state unchanged.
            disposeOnClear(repository.observeMusic(it.music.musicId).subscribe { (music) ->
                music?.let { newMusic ->
                    reduceState { copy(music = newMusic) }
                }
            })
        }
    }

    /**
     * Collects ([collect]) or uncollects this item's music on the server; the item shows it once that
     * succeeds, and a refused or failed request clones the music so the row binds again with the stored state.
     */
    fun collect(collect: Boolean) {
        withState {
            val shown = CollectionResponseConsumer(this, collect)
            val restore = { reduceState { copy(music = music.clone()) } }
            disposeOnClear(repository.collectMusicRepository.request(it.music.musicId to if (collect) 1 else 0)
                    .subscribe({ response ->
                        if (successFilter.test(response)) shown.accept(response) else restore()
                    }, { restore() }))
        }
    }
}

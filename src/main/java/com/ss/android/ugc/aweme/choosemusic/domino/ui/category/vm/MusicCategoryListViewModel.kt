/*
 * Paged list view model for music collection items. Both loaders fetch from a
 * MusicCollectionViewModel repository: the first page with no arguments, and later pages with the
 * stored payload count. Each result is mapped to items plus a Payload.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm

import com.bytedance.jedi.arch.ext.list.CommonListViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.repository.MusicCollectionViewModel
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem

class MusicCategoryListViewModel : CommonListViewModel<MusicCollectionItem, MusicCategoryListState>() {
    override fun createInitialState(): MusicCategoryListState {
        return MusicCategoryListState()
    }

    val repository = MusicCollectionViewModel()

    private val initialLoader = { state: MusicCategoryListState ->
        repository.fetchMusicCollection().map(InitialCollectionToPageMapper)
    }

    /**
     * Takes the paging argument from the current state's payload count, so each request depends on
     * the Payload the previous page left in state.
     */
    private val moreLoader = { state: MusicCategoryListState ->
        repository.fetchMusicCollection(state.substate.payload.count).map(CollectionToPageMapper)
    }

    override fun e() = initialLoader

    override fun h() = moreLoader

    override fun onCleared()
    {
        super.onCleared()
        // Runs after super.onCleared so that the repository's syncs are cleared when this view
        // model is discarded.
        repository.clearSyncs()
    }

    override fun onStoreCreated()
    {
        super.onStoreCreated()
        j()
    }
}

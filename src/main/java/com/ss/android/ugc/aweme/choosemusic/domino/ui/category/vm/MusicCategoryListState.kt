/*
 * Holds the paged list of music collection items with its Payload inside a ListState, which starts
 * empty with a default Payload.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm

import com.bytedance.jedi.arch.NestedState
import com.bytedance.jedi.arch.ext.list.ICommonListState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem

data class MusicCategoryListState(
    override val substate: ListState<MusicCollectionItem, Payload> = ListState(Payload())
) : ICommonListState<MusicCollectionItem> {
    /**
     * Returns a copy with only the substate replaced, so each list update yields a new state
     * object rather than changing this one.
     */
    override fun newSubstate(sub: ListState<MusicCollectionItem, Payload>): NestedState<ListState<MusicCollectionItem, Payload>> =
        copy(substate = sub)
}

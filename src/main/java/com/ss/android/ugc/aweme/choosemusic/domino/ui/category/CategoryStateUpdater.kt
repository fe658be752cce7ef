/*
 * Seeds an item's MusicCategoryState by returning a copy of the given state that carries the
 * captured MusicCollectionItem.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm.MusicCategoryState
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem

class CategoryStateUpdater(private val item: MusicCollectionItem) : (MusicCategoryState) -> MusicCategoryState {
    override fun invoke(state: MusicCategoryState): MusicCategoryState = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 61906)
            .run { if (isSupported) return@run result as MusicCategoryState; state.copy(item) }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

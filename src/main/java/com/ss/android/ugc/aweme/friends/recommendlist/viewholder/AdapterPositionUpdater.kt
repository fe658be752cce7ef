/*
 * Keeps one row's recommended-video adapter in step with list state by reading the position stored
 * for the row's user and passing it on.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.adapter.RecommendAwemeAdapter
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListState

internal class AdapterPositionUpdater(
    private val holder: RecommendListItemViewHolder,
    private val adapter: RecommendAwemeAdapter
) : (RecommendListState) -> Unit {
    override fun invoke(it: RecommendListState) {
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 112411).isSupported) {
            return
        }
        // The key is the uid of the user bound to the holder, and a uid with no entry in
        // adapterPositionMap gives position 0.
        adapter.updatePosition(
                it.adapterPositionMap[holder.getItem().user.uid] ?: 0
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

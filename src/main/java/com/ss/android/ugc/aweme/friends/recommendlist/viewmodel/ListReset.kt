/*
 * Rebuilds the displayed list from the current state: collectItems fills a fresh holder list, then
 * a setState reducer puts that list into recommendListState.list.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ListReset(private val model: RecommendListViewModel) : (RecommendListState) -> Unit {
    override fun invoke(state: RecommendListState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112528).isSupported) {
            return
        }
        // holders is filled before setState runs, so the reducer writes the list built from the
        // state given to invoke, not from the state the reducer receives.
        val holders = ArrayList<Any>()
        model.collectItems(holders, state, true)
        model.setState {
            val patchResult = PatchProxy.proxy(arrayOf(this), this@ListReset, changeQuickRedirect, false, 112527)
            if (patchResult.isSupported) return@setState patchResult.result as RecommendListState
            copy(
                recommendListState = recommendListState.copy(list = holders)
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

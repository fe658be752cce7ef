/*
 * Reducer that sets hideRecommendMask to the value fixed at construction and keeps the rest of the
 * state, so applying it twice gives the same state as applying it once.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecommendMaskUpdater(private val hideRecommendMask: Boolean) : (RecommendListState) -> RecommendListState {
    override fun invoke(state: RecommendListState): RecommendListState {
        val patchResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112534)
        if (patchResult.isSupported) {
            return patchResult.result as RecommendListState
        }
        return state.copy(hideRecommendMask = hideRecommendMask)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

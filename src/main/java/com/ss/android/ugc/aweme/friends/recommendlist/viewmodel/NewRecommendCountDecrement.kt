/*
 * Reducer that lowers newRecommendCount by one and keeps all other fields, so 5 becomes 4; nothing
 * stops the count going below zero, so 0 becomes -1.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NewRecommendCountDecrement : (RecommendListState) -> RecommendListState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: RecommendListState): RecommendListState {
        val patchResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112530)
        if (patchResult.isSupported) {
            return patchResult.result as RecommendListState
        }
        return state.copy(newRecommendCount = state.newRecommendCount - 1)
    }
}

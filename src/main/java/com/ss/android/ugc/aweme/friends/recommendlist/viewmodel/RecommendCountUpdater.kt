/*
 * Stamps newRecommendCount onto the state: the constructor argument replaces the old value
 * outright rather than being added to it, so applying it twice gives the same state as applying it
 * once.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecommendCountUpdater(private val newRecommendCount: Int) :
    Function1<RecommendListState, RecommendListState> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(state: RecommendListState): RecommendListState {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(state),
            this,
            changeQuickRedirect,
            false,
            112545
        )
        // Only a supporting patch bypasses the copy.
        return if (proxy.isSupported) {
            proxy.result as RecommendListState
        } else state.copy(newRecommendCount = newRecommendCount)
    }
}

/*
 * Captures a count and, when invoked on a state, returns a copy whose count equals it; for
 * example, RecommendCountSetter(5) applied to a state with count 2 gives count 5.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecommendCountSetter(private val count: Int) :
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
            112551
        )
        // When the patch supports the call, its result is returned unchanged.
        return if (proxy.isSupported) {
            proxy.result as RecommendListState
        } else state.copy(count = count)
    }
}

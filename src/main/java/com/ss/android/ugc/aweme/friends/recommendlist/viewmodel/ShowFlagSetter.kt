/*
 * Sets showFlag: an instance built with true, invoked on a state whose showFlag is false, returns
 * a copy with showFlag true and no other field changed.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowFlagSetter(private val show: Boolean) : Function1<RecommendListState, RecommendListState> {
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
            112553
        )
        // The patched result comes first; the default path only copies the state.
        return if (proxy.isSupported) {
            proxy.result as RecommendListState
        } else state.copy(showFlag = show)
    }
}

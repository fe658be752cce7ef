/*
 * Writes showState: the boolean given at construction becomes the showState of the returned copy.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowStateSetter(private val show: Boolean) : Function1<RecommendListState, RecommendListState> {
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
            112554
        )
        // A supporting patch's value replaces the copy; unlike ShowFlagSetter, only showState
        // changes here, not showFlag.
        return if (proxy.isSupported) {
            proxy.result as RecommendListState
        } else state.copy(showState = show)
    }
}

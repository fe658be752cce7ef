/*
 * Tracks whether the recommend-list header is loading. It starts from a default HeaderState, and
 * setLoadingState swaps in a new header model through setState.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecommendListHeaderViewModel : JediViewModel<HeaderState>() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    // Initial state of the view model
    override fun createInitialState(): HeaderState {
        // If PatchProxy reports the call as supported, its state is used; otherwise a default
        // HeaderState is returned.
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112515)
        if (result.isSupported) {
            return result.result as HeaderState
        }
        return HeaderState()
    }

    /** Whether the header shows it is loading. */
    fun setLoadingState(loading: Boolean) = setState { copy(header = HeaderModel(loading)) }
}

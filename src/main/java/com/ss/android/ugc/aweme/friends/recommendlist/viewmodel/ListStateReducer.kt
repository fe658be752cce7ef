/*
 * Reducer that folds a list-state update into the screen state: given the current
 * RecommendListState and a new ListState, it returns a copy whose recommendListState is the new
 * one.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ListStateReducer : Function2<RecommendListState, ListState<Any, ListProperty>, RecommendListState> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        state: RecommendListState,
        state1: ListState<Any, ListProperty>
    ): RecommendListState {
        val proxy = PatchProxy.proxy(arrayOf(state, state1), this, changeQuickRedirect, false, 112540)
        if (proxy.isSupported) {
            // A supporting patch supplies the whole result, cast to RecommendListState.
            return proxy.result as RecommendListState
        }
        return state.copy(recommendListState = state1)
    }
}

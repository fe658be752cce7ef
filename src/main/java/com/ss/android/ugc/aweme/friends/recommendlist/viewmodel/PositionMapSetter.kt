/*
 * Holds a position map and, as a one-argument function, turns any RecommendListState into a copy
 * carrying that map as positionMap, with all other fields keeping their values.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PositionMapSetter(private val positionMap: Map<String, Any>) :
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
            112546
        )
        // A supporting patch's result wins; otherwise the copy is built.
        return if (proxy.isSupported) {
            proxy.result as RecommendListState
        } else state.copy(positionMap = positionMap)
    }
}

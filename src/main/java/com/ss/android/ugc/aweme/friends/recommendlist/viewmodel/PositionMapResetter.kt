/*
 * State updater built with a position map: invoking it on a RecommendListState yields a copy with
 * positionMap replaced by that map, unless a hot patch supplies the result.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The map is held as given and put into each state that the unpatched path returns.
 */
class PositionMapResetter(private val positionMap: Map<String, Any>) :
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
            112549
        )
        return if (proxy.isSupported) {
            proxy.result as RecommendListState
        } else state.copy(positionMap = positionMap)
    }
}

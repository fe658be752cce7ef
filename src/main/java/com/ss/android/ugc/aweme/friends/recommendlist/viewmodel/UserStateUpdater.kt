/*
 * Applies one entry context to the state at once: puid, recommendUserType, yellowPointCount and
 * enterFrom all come from the constructor and are written together into a single copy, so they
 * change in one step rather than across several copies.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class UserStateUpdater(
    private val puid: String,
    private val recommendUserType: Int,
    private val yellowPointCount: Int,
    private val enterFrom: String
) : Function1<RecommendListState, RecommendListState> {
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
            112555
        )
        // All four fields are replaced even when a value equals the old one; for example, a
        // yellowPointCount of 0 clears any earlier count.
        return if (proxy.isSupported) {
            proxy.result as RecommendListState
        } else state.copy(
            puid = puid,
            yellowPointCount = yellowPointCount,
            recommendUserType = recommendUserType,
            enterFrom = enterFrom
        )
    }
}

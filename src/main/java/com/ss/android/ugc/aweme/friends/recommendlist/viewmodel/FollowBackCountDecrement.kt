/*
 * Reducer that lowers followBackRecommend by one and keeps every other field, so 3 becomes 2; the
 * subtraction has no lower bound, so 0 becomes -1.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FollowBackCountDecrement : (RecommendListState) -> RecommendListState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: RecommendListState): RecommendListState {
        val patchResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112529)
        if (patchResult.isSupported) {
            return patchResult.result as RecommendListState
        }
        return state.copy(followBackRecommend = state.followBackRecommend - 1)
    }
}

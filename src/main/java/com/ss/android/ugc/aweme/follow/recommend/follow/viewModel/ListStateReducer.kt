/*
 * Reducer that takes the current screen state and a new list state and returns a copy of the
 * screen state with only its list state replaced.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct

object ListStateReducer : (RecommendFollowState, ListState<RecommendFollowStruct, RecommendFollowListState>) -> RecommendFollowState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The patch field here is named changeQuickRedirect, not redirect as in the other files; when
     * it reports support, its result is returned instead.
     */
    override fun invoke(p1: RecommendFollowState, p2: ListState<RecommendFollowStruct, RecommendFollowListState>): RecommendFollowState {
        PatchProxy.proxy(arrayOf(p1, p2), this, changeQuickRedirect, false, 109778).run { if (isSupported) return result as RecommendFollowState }
        // The old list state, payload included, is dropped whole and no items are merged here, so
        // p2 must already hold the full list to show.
        return p1.copy(listState = p2)
    }
}

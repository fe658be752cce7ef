/*
 * Reducer that drops every RecommendContact from recommendListState.list and keeps the other items
 * in order, so [user, contact, user] becomes [user, user]; a list with no contacts comes back with
 * the same items.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.model.RecommendContact

object RemoveContacts : (RecommendListState) -> RecommendListState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: RecommendListState): RecommendListState {
        val patchResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112533)
        if (patchResult.isSupported) {
            return patchResult.result as RecommendListState
        }
        return state.copy(
            recommendListState = state.recommendListState.copy(list = state.recommendListState.list.filter { it !is RecommendContact })
        )
    }
}

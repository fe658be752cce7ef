/*
 * Reports whether a FollowingRelationState holds no list items. It returns true only when the
 * refresh result and the loadMore result are both null or empty.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState

internal object IsListEmptyChecker : (FollowingRelationState) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: FollowingRelationState): Boolean {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 110247)
        // When PatchProxy reports the call as supported, its cast result is returned in place of
        // the computed answer.
        if (result.isSupported) return result.result as Boolean
        return (state.listState.refresh()?.isEmpty() != false
                && state.listState.loadMore()?.isEmpty() != false)
    }
}

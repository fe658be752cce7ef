/*
 * An identity selector over SearchUserListState, used by FollowStatusHandler so that getState
 * hands back the whole state and enterFrom can be read from it.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.SearchUserListState

/**
 * 原样返回当前状态
 */
object FollowStatusHandlerStateSelector : ((SearchUserListState) -> SearchUserListState) {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(state: SearchUserListState): SearchUserListState {
        // A handled patch result replaces the returned state; otherwise the input is passed
        // through unchanged.
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112492)
        if (result.isSupported) {
            return result.result as SearchUserListState
        }
        return state
    }
}

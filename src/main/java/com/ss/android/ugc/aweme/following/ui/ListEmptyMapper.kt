/*
 * Maps a FollowingRelationState to whether its listState list is empty.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState

internal object ListEmptyMapper : (FollowingRelationState) -> Boolean {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(state: FollowingRelationState): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(state),
            this,
            changeQuickRedirect,
            false,
            110256
        )
        // Reads state.listState.list as is, without the signed-in-user filter that
        // FollowingListStateHandler applies to the store's list, so a list holding only that user
        // counts as non-empty here.
        return if (result.isSupported)
            result.result as Boolean
        else state.listState.list.isEmpty()
    }
}

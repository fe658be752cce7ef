/*
 * Folds a list state produced by the list middleware into ProfileImageCoverListState; the view
 * model registers this reducer in onStoreCreated so that list updates reach the screen state.
 */
package com.ss.android.ugc.aweme.profile.cover.viewmodel

import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.r
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.model.UrlModel

object ListStateReducer :
    (ProfileImageCoverListState, ListState<UrlModel, r>) -> ProfileImageCoverListState {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(
        state: ProfileImageCoverListState,
        listState: ListState<UrlModel, r>
    ): ProfileImageCoverListState {
        // When the proxy reports the call as supported, its result is returned instead of running
        // the body below.
        val result = PatchProxy.proxy(arrayOf<Any?>(state, listState), this, changeQuickRedirect, false, 155956)
        if (result.isSupported) {
            return (result.result as ProfileImageCoverListState)
        }
        // copy replaces only coverListState and keeps selectedImageCover, so a refreshed list
        // leaves the current selection as it was.
        return state.copy(coverListState = listState)
    }
}

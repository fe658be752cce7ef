/*
 * For each aweme in one fetched page, records the page's request id and the aweme's position with
 * RequestIdService. Each entry is keyed by the aweme id plus an offset that separates own-profile
 * lists from other users' lists.
 */
package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.awemeservice.RequestIdService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList

class RequestIdLambda(private val feedItemList: FeedItemList)
    : (AwemeListState) -> Unit {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: AwemeListState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 156581).isSupported) {
            return
        }
        // For example, your own profile with profileListType 2 gives offset 1002, and another
        // user's profile with type 0 gives 2000.
        val base = if (state.isMyProfile) 1000 else 2000
        val extraType = state.profileListType
        feedItemList.items?.forEachIndexed { index, aweme ->
            (RequestIdService.getInstance(false) as IRequestIdService).setRequestIdAndIndex((aweme as Aweme).aid + (base + extraType), feedItemList.requestId, index)
        }
    }
}

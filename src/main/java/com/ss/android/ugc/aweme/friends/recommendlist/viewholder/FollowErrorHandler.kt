/*
 * When a follow request fails, subscribes the row to a newly created user view model through
 * FollowFailureHandler. That handler restores the row's follow views and reports the error.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object FollowErrorHandler : (RecommendListItemViewHolder, Throwable) -> Unit {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(holder: RecommendListItemViewHolder, t: Throwable) {
        if (PatchProxy.proxy(arrayOf(holder, t), this, changeQuickRedirect, false, 112424)
                        .isSupported) return
        holder.subscribe(holder.createUserViewModel(), FollowFailureHandler(holder))
    }
}

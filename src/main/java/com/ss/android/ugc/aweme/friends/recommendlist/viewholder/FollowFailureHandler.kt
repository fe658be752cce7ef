/*
 * Watches one row's user state and acts only when the follow request state is a Fail. It redraws
 * the follow button and block icon, then passes the error to ApiErrorHandler with a fallback
 * message resource.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.bytedance.jedi.arch.Fail
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.user.repository.UserState

internal class FollowFailureHandler(
    private val holder: RecommendListItemViewHolder
) : (UserState) -> Unit {
    override fun invoke(it: UserState) {
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 112423).isSupported) {
            return
        }
        if (it.followStatus is Fail<*>) {
            // These values come from it.user, not from the failed request, so the row shows the
            // user's stored follow state again.
            holder.bindFollowState(it.user.followStatus, it.user.followerStatus)
            holder.bindBlockIcon(it.user, it.user.followStatus)
            ApiErrorHandler.handleError(holder.itemView.context,
                    (it.followStatus as Fail<FollowStatus>).error, R.string.cw)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

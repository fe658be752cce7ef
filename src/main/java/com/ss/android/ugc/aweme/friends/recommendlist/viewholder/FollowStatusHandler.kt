/*
 * Runs after a follow status arrives for a search user list row. It reads enterFrom from the view
 * model's current state through FollowStatusHandlerStateSelector. It then passes that value, the
 * row item's user, the literal "follow" and the new follow status to FollowRemindHelper's
 * complete-profile dialog call.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.FollowRemindHelper
import com.ss.android.ugc.aweme.profile.model.FollowStatus

/**
 * 关注后提示用户完善资料
 */
object FollowStatusHandler : ((SearchUserListItemViewHolder, FollowStatus) -> Unit) {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(holder: SearchUserListItemViewHolder, followStatus: FollowStatus) {
        // A patch result reported as handled skips the state read and the dialog call.
        if (PatchProxy.proxy(arrayOf(holder, followStatus), this, changeQuickRedirect, false, 112493).isSupported) {
            return
        }
        val enterFrom = holder.getState(holder.viewModel, FollowStatusHandlerStateSelector).enterFrom
        val user = holder.item.user
        FollowRemindHelper.showRemindUserCompleteProfileDialogAfterFollow(
            holder.itemView.context, enterFrom, "follow", user, followStatus.followStatus
        )
    }
}

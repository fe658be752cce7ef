/*
 * Handles the follow status that comes back after a follow action on a recommended-user row. When
 * canRemark allows it, a remark-name editor opens, and RemarkCompleteCallback redraws the name
 * after editing. Otherwise the follow reminder dialog is shown. In both cases, an unfollow status
 * then clears any remark name and redraws the name.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.FollowRemindHelper
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.ui.widget.RemarkEditDialog
import com.ss.android.ugc.aweme.profile.util.RemarkPermissionHelper

internal object FollowClickHandler : (RecommendListItemViewHolder, FollowStatus) -> Unit {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(holder: RecommendListItemViewHolder, followStatus: FollowStatus) {
        if (PatchProxy.proxy(
                arrayOf(holder, followStatus), this, changeQuickRedirect, false, 112422
            ).isSupported
        ) return
        // A second early return checks the view holder's own patch redirect under its own id, so
        // either redirect can end the call before any work.
        if (PatchProxy.proxy(
                arrayOf(followStatus), holder, RecommendListItemViewHolder.changeQuickRedirect, false, 112435
            ).isSupported
        ) return
        // Nothing happens when the row has no context or no bound user.
        val context = holder.itemView.context ?: return
        val user = holder.user ?: return
        if (RemarkPermissionHelper.canRemark(context, user, followStatus)) {
            RemarkEditDialog(context).apply {
                this.user = user
                remarkName = followStatus.contactName
                type = 1
                callback = RemarkCompleteCallback(holder, user)
            }.show()
        } else {
            FollowRemindHelper.service.showRemindUserCompleteProfileDialogAfterFollow(
                context,
                "find_friends",
                "follow",
                user,
                followStatus.followStatus
            )
        }
        // 取消关注后清空已有备注名并刷新名称
        if (followStatus.followStatus == 0 && !TextUtils.isEmpty(user.remarkName)) {
            // The display is not updated by clearing the field alone, so bindUserName must run
            // after it.
            user.remarkName = ""
            holder.bindUserName(user)
        }
    }
}

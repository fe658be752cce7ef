package com.ss.android.ugc.aweme.profile.util

import android.content.Context
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User

/** Whether to offer a remark name right after a follow: the followed user is in the contacts under a name and has no remark yet. */
object RemarkPermissionHelper {
    @JvmStatic
    fun canRemark(context: Context, user: User, followStatus: FollowStatus): Boolean =
            followStatus.followStatus != 0 && !followStatus.contactName.isNullOrEmpty() && user.remarkName.isNullOrEmpty()
}

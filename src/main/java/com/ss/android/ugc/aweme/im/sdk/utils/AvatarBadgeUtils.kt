package com.ss.android.ugc.aweme.im.sdk.utils

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** The mark on a contact's avatar: a verified user's (custom or enterprise verify) avatar wears a ring. */
object AvatarBadgeUtils {
    @JvmStatic
    fun setAvatarBadge(avatar: AvatarImageView, user: IMUser) {
        val verified = !user.customVerify.isNullOrEmpty() || !user.enterpriseVerifyReason.isNullOrEmpty()
        avatar.foreground = if (verified) avatar.context.getDrawable(R.drawable.im_avatar_badge) else null
    }
}

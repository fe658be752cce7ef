/*
 * Avatar view variant that hides the avatar image at construction and leaves only the verify icon,
 * drawn at a fixed 16 dp.
 */
package com.ss.android.ugc.aweme.flowfeed.view

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.base.ui.AvatarImageWithVerify
import com.ss.android.ugc.aweme.base.utils.UnitUtils

/**
 * 隐藏头像，只显示认证标志
 */
class CompactVerifyAvatarView(context: Context) : AvatarImageWithVerify(context) {
    init {
        avatarImageView.visibility = View.GONE
    }

    override fun getVerifyIconSize() : Int {
        return UnitUtils.dp2px(16.0).toInt()
    }

}

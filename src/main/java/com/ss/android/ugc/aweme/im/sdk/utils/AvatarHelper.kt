package com.ss.android.ugc.aweme.im.sdk.utils

import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** Binds a user's avatar picture into a contact row's avatar view. */
object AvatarHelper {
    /** A user without an avatar picture keeps what the view shows. */
    @JvmStatic
    fun bindUser(avatar: AvatarImageView, user: IMUser) {
        user.displayAvatar?.let { RemoteImageLoader.load(avatar, it) }
    }
}

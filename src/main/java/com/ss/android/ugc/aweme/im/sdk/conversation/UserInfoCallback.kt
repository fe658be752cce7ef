package com.ss.android.ugc.aweme.im.sdk.conversation

import com.ss.android.ugc.aweme.im.sdk.model.IMUserListResponse

/** Receives the profiles of users that the IM module asked for. */
abstract class UserInfoCallback {
    abstract fun onUserInfoLoaded(userInfo: IMUserListResponse)
}

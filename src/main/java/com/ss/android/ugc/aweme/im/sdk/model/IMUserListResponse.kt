package com.ss.android.ugc.aweme.im.sdk.model

import com.ss.android.ugc.aweme.im.service.model.IMUser

/** The profiles of a list of users, as the server gave them (null: none came). */
class IMUserListResponse(@JvmField var imUsers: List<IMUser>? = null)

package com.ss.android.ugc.aweme.following.repository

import com.bytedance.jedi.model.cachewrap.e
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Store of the loaded [User] list.
 */
class UidKeyProvider : e<User>()

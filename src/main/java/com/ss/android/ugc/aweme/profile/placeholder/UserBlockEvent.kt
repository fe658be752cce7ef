package com.ss.android.ugc.aweme.profile.placeholder

import com.ss.android.ugc.aweme.profile.model.User

/** Tells that a user was blocked or unblocked: the user with its follow status as it now stands. */
class UserBlockEvent(@JvmField val user: User)

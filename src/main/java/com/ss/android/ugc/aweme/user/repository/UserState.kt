package com.ss.android.ugc.aweme.user.repository

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.Uninitialized
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User

/** One user row's state: the user, the outcome of the last follow request and whether the user was removed as a follower. */
data class UserState(
    val user: User = User(),
    val followStatus: Async<FollowStatus> = Uninitialized,
    val followerIsRemoved: Boolean = false
) : JediState

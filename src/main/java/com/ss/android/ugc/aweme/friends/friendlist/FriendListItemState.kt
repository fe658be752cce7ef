package com.ss.android.ugc.aweme.friends.friendlist

import com.bytedance.jedi.arch.JediState
import com.ss.android.ugc.aweme.profile.model.User

/**
 * State of one row of the friend list: its user.
 */
data class FriendListItemState(val user: User) : JediState

package com.ss.android.ugc.aweme.friends.adapter

import com.ss.android.ugc.aweme.profile.model.User

/**
 * One entry of the friend list.
 */
data class FriendItem(val user: User)

package com.ss.android.ugc.aweme.friends.friendlist

import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** The friend list's search over the account's friends: its own copy of each user, by uid, kept up to date. */
class FollowingSearchViewModel : ViewModel() {
    private val users = LinkedHashMap<String, IMUser>()

    /** Takes [user] as the search's copy of that user. */
    fun updateUser(user: IMUser?) {
        val uid = user?.uid ?: return
        users[uid] = user
    }
}

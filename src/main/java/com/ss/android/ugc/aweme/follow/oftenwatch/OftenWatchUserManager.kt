package com.ss.android.ugc.aweme.follow.oftenwatch

import com.ss.android.ugc.aweme.profile.model.User

/**
 * The users whose videos the account often watches, by uid, as the often-watched list hands them
 * on; [OftenWatchListModel] loads the videos only of users known here.
 */
class OftenWatchUserManager private constructor() {
    private val users = LinkedHashMap<String, User>()

    /** Takes the users in place of the ones known before. */
    fun setUsers(list: List<User>) {
        users.clear()
        list.forEach { users[it.uid] = it }
    }

    fun getUser(uid: String): User? = users[uid]

    companion object {
        @JvmStatic
        val instance: OftenWatchUserManager by lazy { OftenWatchUserManager() }
    }
}

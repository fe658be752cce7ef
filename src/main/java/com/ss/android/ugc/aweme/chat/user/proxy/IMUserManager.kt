package com.ss.android.ugc.aweme.chat.user.proxy

import com.ss.android.ugc.aweme.im.service.model.IMUser
import java.util.concurrent.ConcurrentHashMap

/** The messaging module's copies of users, by uid; a change seen elsewhere (a follow) replaces the copy. */
class IMUserManager private constructor() {
    private val users = ConcurrentHashMap<String, IMUser>()

    /** Replaces the copy of [user]'s uid; a null user, or one without a uid, changes nothing. */
    fun updateIMUser(user: IMUser?) {
        val uid = user?.uid
        if (!uid.isNullOrEmpty()) users[uid] = user
    }

    companion object {
        private val INSTANCE = IMUserManager()

        @JvmStatic
        fun getInstance(): IMUserManager = INSTANCE
    }
}

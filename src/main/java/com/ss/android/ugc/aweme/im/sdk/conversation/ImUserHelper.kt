package com.ss.android.ugc.aweme.im.sdk.conversation

import com.ss.android.ugc.aweme.im.sdk.utils.ActiveStatusApi
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories

/** The users that the app already holds (the shared user cache, filled by profile and list fetches). */
object ImUserHelper {
    /** The user uid as held, or null when the app holds none (the secUid names the same user). */
    @JvmStatic
    fun queryUser(uid: String?, secUid: String?): IMUser? =
        if (uid.isNullOrEmpty()) null else IMUser.fromUser(JediRepositories.getUserCache().load(uid))

    /** User uid's profile fetched from the server for [source], on the calling thread, or null when it can't be had. */
    @JvmStatic
    fun fetchUser(uid: String, source: String?): IMUser? = try {
        IMUser.fromUser(ActiveStatusApi.imApi.queryUser(uid, source).get().user)
    } catch (e: Exception) {
        null
    }
}

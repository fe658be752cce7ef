package com.ss.android.ugc.aweme.im.sdk.conversation

/** The strangers whose messages the account has read, so that they are no longer offered to it. */
object StrangerRecommendHelper {
    private val read = HashSet<String>()

    fun markRead(uid: String?) {
        uid?.let { read.add(it) }
    }

    fun isRead(uid: String?): Boolean = uid != null && uid in read
}

/*
 * Contract for reading an IM account's state; the string getters may return null.
 */
package com.ss.android.ugc.aweme.im.service

interface ImAccount {
    fun isAvailable(): Boolean

    fun getUserId(): String?

    fun getNickname(): String?

    fun getAvatarUrl(): String?

    fun getTimestamp(): Long
}

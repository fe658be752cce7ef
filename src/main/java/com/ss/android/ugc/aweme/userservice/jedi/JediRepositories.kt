/*
 * Holds one shared user cache, a follow-status repository built on that same cache, and a user
 * repository, with static getters for the first two so Java code can call them.
 */
package com.ss.android.ugc.aweme.userservice.jedi

import com.ss.android.ugc.aweme.userservice.jedi.repository.FollowStatusRepository
import com.ss.android.ugc.aweme.userservice.jedi.repository.UserCache
import com.ss.android.ugc.aweme.userservice.jedi.repository.UserRepository

object JediRepositories {
    private val userCache = UserCache()
    private val followRepository = FollowStatusRepository(userCache)
    private val userRepository = UserRepository()

    @JvmStatic
    fun getUserCache() = userCache

    @JvmStatic
    fun getFollowRepository() = followRepository
}

/*
 * Contract for the recommended-users feature: the recommendation list repository, dislike requests
 * sent directly or through a fetcher, and access to contact utilities.
 */
package com.ss.android.ugc.aweme.recommend.users

import com.bytedance.jedi.model.fetcher.AbstractFetcher as Fetcher
import com.ss.android.ugc.aweme.friends.api.FriendsRecommendRepository
import com.ss.android.ugc.aweme.friends.model.DislikeRecommendParams
import com.ss.android.ugc.aweme.profile.service.ContactService

interface IRecommendUsersService {
    fun createRecommendListRepository(): FriendsRecommendRepository
    /**
     * reason may be null, and the Unit return gives callers no result back.
     */
    fun dislikeRecommendUser(uid: String, reason: String?): Unit
    fun createDislikeRecommendFetcher(): Fetcher<String, String, DislikeRecommendParams, String>
    fun contactUtilService(): ContactService
}

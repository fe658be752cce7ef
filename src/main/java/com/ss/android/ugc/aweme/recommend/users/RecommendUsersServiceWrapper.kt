/*
 * Exposes the recommended-users service through one shared object that forwards every call
 * unchanged to a delegate implementation, so callers need no reference to that implementation.
 */
package com.ss.android.ugc.aweme.recommend.users

import com.ss.android.ugc.aweme.friends.api.FriendsRecommendRepository
import com.ss.android.ugc.aweme.friends.model.DislikeRecommendParams
import com.ss.android.ugc.aweme.profile.service.ContactService
import com.bytedance.jedi.model.fetcher.AbstractFetcher as Fetcher

object RecommendUsersServiceWrapper : IRecommendUsersService {

    /**
     * Created once, when the object is first accessed, and reused by every method below; the
     * factory's false argument is passed as it stands.
     */
    private val delegate: IRecommendUsersService = IRecommendUsersServiceImpl.createIRecommendUsersServicebyMonsterPlugin(false)

    override fun createRecommendListRepository(): FriendsRecommendRepository {
        return delegate.createRecommendListRepository()
    }

    override fun dislikeRecommendUser(uid: String, reason: String?): Unit {
        delegate.dislikeRecommendUser(uid, reason)
    }

    override fun createDislikeRecommendFetcher(): Fetcher<String, String, DislikeRecommendParams, String> {
        return delegate.createDislikeRecommendFetcher()
    }

    override fun contactUtilService(): ContactService {
        return delegate.contactUtilService()
    }
}

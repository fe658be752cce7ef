/*
 * Serves every caller from one shared instance. Each repository request builds a new
 * RecommendListRepository, so no list or cursor is kept between calls. The contacts service is the
 * ContactRecommendManager object itself.
 */
package com.ss.android.ugc.aweme.recommend.users

import com.ss.android.ugc.aweme.friends.api.FriendsRecommendRepository
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.friends.recommendlist.repository.DislikeRepository
import com.ss.android.ugc.aweme.friends.recommendlist.repository.RecommendListRepository
import com.ss.android.ugc.aweme.profile.service.ContactService

/** The recommended users' service: their list, the dislike of one (its answer dropped, a failure reported), the contacts prompt. */
class IRecommendUsersServiceImpl : IRecommendUsersService {
    companion object {
        private val INSTANCE = IRecommendUsersServiceImpl()

        @JvmStatic
        fun createIRecommendUsersServicebyMonsterPlugin(allowNull: Boolean): IRecommendUsersService = INSTANCE
    }

    override fun createRecommendListRepository(): FriendsRecommendRepository = RecommendListRepository()

    /**
     * The shared consumers are cast to their Any-typed form so they accept whatever the dislike
     * call emits; generics are erased, so the cast checks nothing at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun dislikeRecommendUser(uid: String, reason: String?) {
        createRecommendListRepository().dislikeRecommendUser(uid, reason)
                .subscribe(DislikeSuccessConsumer.instance as DislikeSuccessConsumer<Any>, DislikeErrorConsumer.instance as DislikeErrorConsumer<Any>)
    }

    override fun createDislikeRecommendFetcher() = DislikeRepository()

    override fun contactUtilService(): ContactService = ContactRecommendManager
}

package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.ss.android.ugc.aweme.draft.model.DraftItem
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.profile.jedi.draft.DraftListRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Where a profile's list reads from: a user's posts (the page last loaded, through
 * [FeedItemListLoader], then the server's first page) and the account's kept drafts, newest first
 * ([DraftListRepository]), given to the observers of [observeDrafts] as they change.
 */
class AwemeListRepository {
    private val loader = FeedItemListLoader()

    /** The kept drafts now ([DraftListRepository]'s list) and after each change of them. */
    fun observeDrafts(): Observable<List<DraftItem>> =
            DraftListRepository.converter.observe(Unit).map(DraftListRepository.DraftListExtractor)

    fun fetchDrafts(): Single<List<DraftItem>> = DraftListRepository.fetchDrafts()

    /** The kept page of [userId]'s posts if it has any, then the server's first page. */
    @Suppress("UNCHECKED_CAST")
    fun posts(userId: String, secUserId: String?): Observable<FeedItemList> =
            Observable.concat(
                    (loader.createRequest(FeedItemListRequest(userId)) as Observable<FeedItemList>)
                            .filter { !it.items.isNullOrEmpty() },
                    AwemeListApi.create().getPosts(userId, secUserId, 0, 20).subscribeOn(Schedulers.io()))
}

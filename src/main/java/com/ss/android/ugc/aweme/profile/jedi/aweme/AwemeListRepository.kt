package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.ss.android.ugc.aweme.draft.model.DraftItem
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Where a profile's list reads from: a user's posts (the page last loaded, through
 * [FeedItemListLoader], then the server's first page) and the account's kept drafts, newest first,
 * given to the observers of [observeDrafts] on each [fetchDrafts].
 */
class AwemeListRepository {
    private val loader = FeedItemListLoader()
    private val drafts = PublishSubject.create<List<DraftItem>>()

    fun observeDrafts(): Observable<List<DraftItem>> = drafts

    fun fetchDrafts(): Single<List<DraftItem>> = Single.fromCallable {
        (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false) as IExternalService).draftService()
                .draftList(true).sortedByDescending { it.time }
    }.subscribeOn(Schedulers.io()).doOnSuccess { drafts.onNext(it) }

    /** The kept page of [userId]'s posts if it has any, then the server's first page. */
    @Suppress("UNCHECKED_CAST")
    fun posts(userId: String, secUserId: String?): Observable<FeedItemList> =
            Observable.concat(
                    (loader.a(FeedItemListRequest(userId)) as Observable<FeedItemList>)
                            .filter { !it.items.isNullOrEmpty() },
                    AwemeListApi.create().getPosts(userId, secUserId, 0, 20).subscribeOn(Schedulers.io()))
}

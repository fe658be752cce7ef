package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowRequestParam
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct
import com.ss.android.ugc.aweme.friends.recommendlist.repository.RecommendListApi
import com.ss.android.ugc.aweme.userservice.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KProperty1

/**
 * The recommend-follow page's users (GET /aweme/v2/user/recommend/, each user with their videos):
 * [listMiddleware] loads the first page and the next ones; [follow] follows a card's user and
 * [dislike] takes one off the list.
 */
class RecommendFollowViewModel : JediViewModel<RecommendFollowState>() {

    val listMiddleware = ListMiddleware<RecommendFollowState, RecommendFollowStruct, RecommendFollowListState>(
        { load(0) },
        { state -> load(state.listState.payload.count) },
        loadMoreStrategy = MergeListReducer
    )

    override fun defaultState() = RecommendFollowState()

    @Suppress("UNCHECKED_CAST")
    override fun onStoreCreated() {
        listMiddleware.a(RecommendFollowListStateProperty.INSTANCE as KProperty1<RecommendFollowState, ListState<RecommendFollowStruct, RecommendFollowListState>>, ListStateReducer)
        attachMiddleware(listMiddleware)
    }

    private fun load(cursor: Int): Observable<Pair<List<RecommendFollowStruct>, RecommendFollowListState?>> =
        RecommendFollowRequestParam(20, cursor, null, RECOMMEND_TYPE, 0, 0, null, 0, null).run {
            RecommendListApi.getApi().recommendList(count, cursor, targetUserId, recommendType, yellowPointCount,
                addressBookAccess, recImprUsers, null, gpsAccess, secTargetUserId)
        }
            .subscribeOn(Schedulers.io())
            .doOnNext(RecommendLogConsumer)
            .map(RecommendListMapper)
            .map<Pair<List<RecommendFollowStruct>, RecommendFollowListState?>> { it }

    /**
     * Follows the card's user; [onFollowed] then shows the user's new relation (entries are equal by
     * user, so the list's copies with it do not tell the page by themselves).
     */
    fun follow(struct: RecommendFollowStruct, onFollowed: () -> Unit) {
        UserService.getInstance(false).followUserAsync(struct.userId, struct.user.secUid ?: "", 1, 0, 0, null, -1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                struct.user.followStatus = status.followStatus
                onFollowed()
                withState { state -> ApplyListConsumer(this).accept(Unit to state.listState.list.map { it.copy() }) }
            }, ErrorLogConsumer)
    }

    /** Takes the user off the list and off the account's recommendations. */
    fun dislike(userId: String, secUserId: String?) {
        RecommendListApi.getApi().dislike(userId, secUserId)
            .subscribeOn(Schedulers.io())
            .map { userId }
            .subscribe(UnfollowConsumer(this, userId), ErrorLogConsumer)
    }

    companion object {
        /** The recommend type of the page's users: users with their videos. */
        const val RECOMMEND_TYPE = 16
    }
}

package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.feed.model.FeedItemList

/**
 * A profile's posts list: on the account's own profile the newest kept draft on top
 * ([SubscribeDraftsLambda], from the start), then the first page of posts ([refresh]).
 */
class JediAwemeListViewModel : JediViewModel<AwemeListState>() {
    val awemeListRepository = AwemeListRepository()

    @Volatile
    private var feedItemList = FeedItemList()

    override fun createInitialState(): AwemeListState = AwemeListState()

    override fun onStoreCreated() {
        withState(SubscribeDraftsLambda(this))
    }

    /** The page of posts last answered, whose items the list shows. */
    fun currentFeedItemList(): FeedItemList = feedItemList

    /** Whose list this is; to be given before the list is first read. */
    fun start(userId: String, secUserId: String?, isMyProfile: Boolean) =
            initializeState { copy(userId = userId, secUserId = secUserId, isMyProfile = isMyProfile) }

    /** Loads the first page of posts afresh; a failed load keeps the rows shown. */
    fun refresh() = withState { state ->
        disposeOnClear(awemeListRepository.posts(state.userId, state.secUserId).subscribe({ page ->
            feedItemList = page
            withState(RequestIdLambda(page))
            ResultConsumer(this).accept(listOf(0 to page.items))
        }, {}))
    }

    /** Gives [render] each new list of rows, on the main thread, until this view model is cleared. */
    fun subscribeList(render: (List<Any>) -> Unit) = subscribe(AwemeListState::listState) { render(it.list) }
}

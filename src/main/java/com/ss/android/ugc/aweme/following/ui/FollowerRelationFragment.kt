/*
 * Shows a user's followers through FollowerRelationViewModel, which receives the page's uid and
 * secUid on first use, and drives the list, footer and status view from its list state through
 * showList. Each load that ends is handled once: a failure goes to an error handler chosen by
 * whether it was paging or the first load, and a success passes the list to ObserveFollowerState
 * and the server's follower count to the parent tabs. recommendLoader lets the view model start
 * RecommendUserListViewModel's load; BuildRecommendList turns that list into rows, and
 * AppendRecommendListAction adds a non-empty recommendList to the list state.
 */
package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationViewModel
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListViewModel

/**
 * The users who follow a user (see [BaseRelationFragment]). On the signed-in user's own list, once
 * all of it is in, the users recommended to follow show after it under a title, paged on.
 */
class FollowerRelationFragment : BaseRelationFragment() {

    val viewModel: FollowerRelationViewModel by lazy {
        ViewModelProvider(this)[FollowerRelationViewModel::class.java].also {
            // Set on the first read; the lazy uid and secUid are fixed from the arguments at that
            // moment.
            it.uid = uid
            it.secUid = secUid
        }
    }

    private val recommendViewModel: RecommendUserListViewModel by lazy {
        ViewModelProvider(this)[RecommendUserListViewModel::class.java]
    }

    /** The last load whose end was handled. */
    private var handledLoad: Async<*>? = null

    fun relationViewModel() = viewModel

    @JvmName("relationViewModelOfPage")
    fun getViewModel() = viewModel

    fun followerRelationViewModel() = viewModel

    fun recommendUserListViewModel() = recommendViewModel

    /** Runs [block] with [viewModel]'s state as it is now. */
    fun <S : JediState> a(viewModel: JediViewModel<S>, block: (S) -> Unit) = block(viewModel.state)

    fun hasTipDescription() = viewModel.state.hotsoonText.isNotEmpty()

    fun tipDescription() = viewModel.state.hotsoonText

    /** Recommendations show under the signed-in user's own followers only. */
    fun canShowRecommend() = uid == AccountUserProxyService.get().curUserId

    fun isRecommendShowing() = !viewModel.state.recommendList.isNullOrEmpty()

    fun hasRecommendList() = isRecommendShowing()

    fun showRecommendUsers() = recommendViewModel.refresh()

    override fun getLayoutId() = R.layout.following_relation_list

    override fun getEmptyTextResId() = R.string.following_relation_empty_follower

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the listener that super.onViewCreated set, so paging goes through
        // FollowerLoadMoreListener.
        relationAdapter.setLoadMoreListener(FollowerLoadMoreListener(this))
        viewModel.recommendLoader = { showRecommendUsers() }
        viewDisposables.add(viewModel.subscribe(FollowerRelationState::listState) {
            // Paging stays open while the cursor is not 0 or recommendations are showing; for
            // example, a last page with cursor 0 and no recommendations gets the no-more footer.
            showList(it.list, it.refresh, it.loadMore, it.payload.cursor != 0L || isRecommendShowing())
            // A finished paging result comes before the refresh result; while paging is Loading or
            // has not started, the refresh result is checked.
            val ended = if (it.loadMore is Success<*> || it.loadMore is Fail<*>) it.loadMore else it.refresh
            // The identity check keeps an ended load from being handled twice when the state emits
            // again for another reason, such as recommendations being appended.
            if (ended !== handledLoad && (ended is Success<*> || ended is Fail<*>)) {
                handledLoad = ended
                // Paging failures and first-load failures go to different handlers.
                if (ended is Fail<*>) (if (ended === it.loadMore) FollowerRelationErrorHandler(this) else ReportFollowerListError(this))(this, ended.error)
                else {
                    ObserveFollowerState(this)(this, it.list)
                    (parentFragment as? FollowRelationTabFragment)?.let { tabs -> FollowCountUpdater(tabs)(this, it.payload.followerCount) }
                }
            }
        })
        viewDisposables.add(recommendViewModel.subscribe(RecommendUserListState::list) {
            if (it != null) BuildRecommendList(this)(this, it)
        })
        viewDisposables.add(viewModel.subscribe(FollowerRelationState::recommendList) {
            // A null or empty recommendation list leaves the page unchanged.
            if (it.isNullOrEmpty()) return@subscribe
            AppendRecommendListAction(this)(this, viewModel.state.listState as ListState<Any, FollowRelationItem>, it)
            (findCachedViewById(R.id.status_view) as DmtStatusView).reset()
            // The footer is reset to allow paging, so the recommendations can be paged on after
            // the followers.
            relationAdapter.resetLoadMoreState()
        })
        // isDataLoaded belongs to the fragment and outlives its view, so a rebuilt view shows the
        // state already held instead of loading again.
        if (!isDataLoaded) onRefresh()
    }

    override fun onRefresh() = viewModel.refresh()

    override fun loadMore() = viewModel.loadMore()
}

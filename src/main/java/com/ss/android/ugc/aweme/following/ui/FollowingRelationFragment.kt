package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.following.model.RelationTitle
import com.ss.android.ugc.aweme.following.model.RelationUser
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem
import com.ss.android.ugc.aweme.following.ui.adapter.FollowingSearchAdapter
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowRelationTabViewModel
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListState
import com.ss.android.ugc.aweme.recommend.viewmodel.RecommendUserListViewModel
import com.ss.android.ugc.vcd.VcdHelper
import com.ss.android.ugc.vcd.VcdUtils

/**
 * The users a user follows (see [BaseRelationFragment]), with a search box above them that finds
 * the loaded users by name; the search's state is shared with the relation tabs
 * ([FollowRelationTabViewModel]). On the signed-in user's own list, once all of it is in, the users
 * recommended to follow show after it under a title; a user registered from the partner app is
 * offered, in a bar at the foot, to link the two accounts.
 */
class FollowingRelationFragment : BaseRelationFragment() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var fragmentQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun adapterOf(fragment: FollowingRelationFragment) = fragment.relationAdapter
    }

    /** The first load's and the paging's last results that were handled. */
    private var handledRefresh: Async<*>? = null
    private var handledLoadMore: Async<*>? = null

    private val relationViewModel: FollowingRelationViewModel by lazy {
        ViewModelProvider(this)[FollowingRelationViewModel::class.java].also {
            it.uid = uid
            it.secUid = secUid
        }
    }

    private val recommendViewModel: RecommendUserListViewModel by lazy {
        ViewModelProvider(this)[RecommendUserListViewModel::class.java]
    }

    private val tabViewModel = lazy(ActivityViewModelFactory(this, FollowRelationTabViewModel::class, FollowRelationTabViewModel::class))

    /** Whether a load was asked for (by a refresh or a retry). */
    var loadRequested = false

    var searchKeyword = ""

    /** Whether no search was typed on this page yet. */
    var firstSearchInput = true

    val searchHelper = SearchHelper()

    val searchAdapter = FollowingSearchAdapter { follow(it) }

    /** Where the loaded users are kept, and their key there. */
    val relationListStore: FollowingRelationViewModel
        get() = relationViewModel
    val listKey: String
        get() = uid

    fun relationViewModel() = relationViewModel

    fun viewModel() = tabViewModel.value as FollowRelationTabViewModel

    /** Runs [block] with the view model's current state. */
    fun subscribeState(viewModel: FollowingRelationViewModel, block: (FollowingRelationState) -> Unit) = viewModel.withState(block)

    /** Runs [block] with the view model's state as it is now. */
    fun <S : JediState> withState(viewModel: JediViewModel<S>, block: (S) -> Unit) = block(viewModel.state)

    fun reload() = relationViewModel.refresh()

    /** The adapter shows the loaded users and, after them, the recommended ones. */
    fun updateList() = relationViewModel.state.let { relationAdapter.submitList(it.listState.list + it.recommendList.orEmpty()) }

    /** A load asked for has ended. */
    fun finishRefresh() {
        loadRequested = false
        isDataLoaded = true
    }

    /** Whether more recommended users can be had (true before the first of them are asked for). */
    fun hasMoreItems() = recommendViewModel.state.hasMore?.value != false

    /** Whether the list is the signed-in user's own, with an account from the partner app (whose relations need its authorization). */
    fun needsAuth() = uid == AccountUserProxyService.get().curUserId && VcdHelper.isHotsoonUser()

    /** Whether the recommended users are in and show after the list. */
    fun canShowRecommend() = !relationViewModel.state.recommendList.isNullOrEmpty()

    /** Asks for the users recommended after the list; on the signed-in user's own list only. */
    fun showRecommendList() {
        if (uid == AccountUserProxyService.get().curUserId) recommendViewModel.refresh()
    }

    override fun getLayoutId() = R.layout.following_relation_following

    override fun getEmptyTextResId() = R.string.following_relation_empty_following

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        relationAdapter.setLoadMoreListener(FollowingLoadMoreListener(this))
        val search = view.findViewById<DmtEditText>(R.id.et_search_kw)
        search.addTextChangedListener(SearchTextWatcher(this))
        search.setOnEditorActionListener(SearchEditorActionListener(this))
        search.setOnTouchListener(SearchFocusTouchListener(this))
        view.findViewById<View>(R.id.btn_clear).setOnClickListener(SearchClearClickListener(this))
        view.findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(SearchScrollListener(this))
        viewDisposables.add(relationViewModel.subscribe(FollowingRelationState::listState) {
            showList(it.list, it.refresh, it.loadMore, it.payload.cursor != 0L)
            if (it.refresh !== handledRefresh) {
                handledRefresh = it.refresh
                (it.refresh as? Fail<*>)?.let { fail -> StatusErrorSubscriber(this)(this, fail.error) }
                if (it.refresh is Loading<*>) StatusSuccessSubscriber(this)(this)
                if (it.refresh is Success<*>) ListLoadedSubscriber(this)(this, it.refresh().orEmpty())
            }
            if (it.loadMore !== handledLoadMore) {
                handledLoadMore = it.loadMore
                (it.loadMore as? Fail<*>)?.let { fail -> LoadMoreErrorSubscriber(this)(this, fail.error) }
                if (it.loadMore is Loading<*>) LoadMoreSubscriber(this)(this)
                if (it.loadMore is Success<*>) LoadMoreSuccessSubscriber(this)(this, it.loadMore().orEmpty())
            }
        })
        viewDisposables.add(recommendViewModel.subscribe(RecommendUserListState::list) { users ->
            if (users == null) return@subscribe
            // The recommended users under their title; none: no title either.
            val rows = users.mapIndexed { i, user -> RelationUser(2, user, i, user.requestId.orEmpty()) as Any }
            relationViewModel.setRecommendList(if (rows.isEmpty()) rows else listOf<Any>(RelationTitle(4, getString(R.string.relation_recommend_title))) + rows)
        })
        viewDisposables.add(relationViewModel.subscribe(FollowingRelationState::recommendList) {
            if (it.isNullOrEmpty()) return@subscribe
            RecommendListUpdater(this)(this, relationViewModel.state.listState as ListState<Any, FollowRelationItem>, it)
            (findCachedViewById(R.id.status_view) as DmtStatusView).reset()
        })
        // The account-link bar asks the server for the bar of the own following list (scene 3).
        if (needsAuth()) VcdUtils.showTips(3, VcdResultHandler(this))
        viewDisposables.add(viewModel().subscribe(FollowSearchStateProperty) {
            FollowingListStateHandler(this)(viewModel().state)
            // The handler reads the whole list, so a search that found nobody says so again after it.
            if (it == 2 && searchAdapter.itemCount == 0) showEmpty()
        })
        if (!isDataLoaded) onRefresh()
    }

    override fun onRefresh() = FollowingRetryAction(this)()

    override fun loadMore() = relationViewModel.loadMore()

    /** Says that the search found nobody. */
    fun showEmpty() {
        val statusView = findCachedViewById(R.id.status_view) as DmtStatusView
        statusView.setBuilder(DmtStatusView.a.a(context)
            .setEmptyView(DmtDefaultStatus.Builder(requireContext()).setTitle(R.string.following_relation_search_empty).status))
        statusView.showEmpty()
    }

    /** Ends the search's results; the box keeps the focus. */
    fun clearSearch() {
        searchKeyword = ""
        findCachedViewById(R.id.btn_clear)?.visibility = View.GONE
        viewModel().updateSearchState(1)
    }

    /** Finds the loaded users whose name, remark or id holds a keyword (any case). */
    inner class SearchHelper {
        fun search(keyword: String): List<User> = relationViewModel.state.listState.list.filter { user ->
            listOf(user.nickname, user.remarkName, user.uniqueId).any { it?.contains(keyword, ignoreCase = true) == true }
        }
    }
}

/*
 * Wires the activity-scoped view model to a status view and a list. onViewCreated builds both,
 * subscribes to the list state and to the dislike pair, and then starts the first load.
 * onDestroyView drops those subscriptions. Each list-state change first hands the list to the
 * adapter, then picks the top status from refresh and the footer's state from loadMore.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.value
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.follow.recommend.follow.viewModel.RecommendFollowState
import com.ss.android.ugc.aweme.follow.recommend.follow.viewModel.RecommendFollowViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The recommend-follow page: the users recommended to the account, each with a card (see
 * [RecommendFollowViewHolder]); the status view shows the first load, an empty page or a failed one
 * (whose retry loads again), and the list's end loads the next page.
 */
class RecommendFollowFragment : Fragment(), IdentitySubscriber {
    /**
     * It is scoped to the activity, so the view holders' lookups on that same activity get this
     * instance and its state.
     */
    private val viewModel: RecommendFollowViewModel by lazy {
        ViewModelProvider(requireActivity())[RecommendFollowViewModel::class.java]
    }
    /**
     * It is set in onViewCreated, and getAdapter before that throws.
     */
    private lateinit var adapter: RecommendFollowAdapter
    private val disposables = CompositeDisposable()

    fun getAdapter(): RecommendFollowAdapter = adapter

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.recommend_follow_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<DmtStatusView>(R.id.d20).setBuilder(DmtStatusView.a.a(context).setDefaultLoadingView()
            .setEmptyView(DmtDefaultStatus.Builder(requireContext()).setTitle(R.string.recommend_follow_empty).status)
            .setErrorView(R.string.following_relation_error, R.string.network_unavailable_desc, R.string.retry) { viewModel.listMiddleware.refresh() })
        adapter = RecommendFollowAdapter(viewLifecycleOwner)
        adapter.setLoadMoreListener { viewModel.listMiddleware.loadMore() }
        view.findViewById<RecyclerView>(R.id.cj7).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        disposables.add(viewModel.subscribe(RecommendFollowState::listState) { state ->
            adapter.onResult(state.list)
            // An empty list gets no footer.
            adapter.setShowFooter(state.list.isNotEmpty())
            // refresh covers the first page, and any state other than these three leaves the
            // status view as it is.
            when (val refresh = state.refresh) {
                is Loading -> ShowLoadingLambda(this)(this)
                is Fail -> ErrorStateLambda(this)(this, refresh.error)
                is Success -> EmptyStateLambda(this)(this, state.list)
                else -> {}
            }
            // When no further load is running or has failed, hasMore decides whether the footer
            // waits for the next page or shows the end.
            when (val loadMore = state.loadMore) {
                is Loading -> LoadMoreLoadingLambda(this)(this)
                is Fail -> LoadMoreErrorLambda(this)(this, loadMore.error)
                else -> if (state.hasMore.value) adapter.resetLoadMoreState() else adapter.showLoadMoreEmpty()
            }
        })
        disposables.add(viewModel.subscribe(RecommendFollowState::pair) { DislikeResultLambda(this)(this, it) })
        // The load starts after both subscriptions are in place, so they see this load's state
        // changes.
        viewModel.listMiddleware.refresh()
    }

    override fun onDestroyView() {
        // The subscriptions are cleared before the view goes, so no later state change reaches the
        // old view's adapter or status view. clear, unlike dispose, keeps the container usable if
        // the view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}

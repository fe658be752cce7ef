package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationViewModel

/** The users a user follows (see [BaseRelationFragment]). */
class FollowingRelationFragment : BaseRelationFragment() {

    val viewModel: FollowingRelationViewModel by lazy {
        ViewModelProvider(this)[FollowingRelationViewModel::class.java].also {
            it.uid = uid
            it.secUid = secUid
        }
    }

    /** Whether a load was asked for (by a refresh or a retry). */
    var loadRequested = false

    fun relationViewModel() = viewModel

    /** Runs [block] with the view model's current state. */
    fun subscribeState(viewModel: FollowingRelationViewModel, block: (FollowingRelationState) -> Unit) = viewModel.withState(block)

    fun reload() = viewModel.refresh()

    override fun getLayoutId() = R.layout.following_relation_list

    override fun getEmptyTextResId() = R.string.following_relation_empty_following

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        relationAdapter.setLoadMoreListener(FollowingLoadMoreListener(this))
        viewDisposables.add(viewModel.subscribe(FollowingRelationState::listState) {
            showList(it.list, it.refresh, it.loadMore, it.payload.cursor != 0L)
        })
        if (!isDataLoaded) onRefresh()
    }

    override fun onRefresh() = FollowingRetryAction(this)()

    override fun loadMore() = viewModel.loadMore()
}

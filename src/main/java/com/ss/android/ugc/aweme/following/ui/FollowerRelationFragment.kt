package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationViewModel

/** The users who follow a user (see [BaseRelationFragment]). */
class FollowerRelationFragment : BaseRelationFragment() {

    val viewModel: FollowerRelationViewModel by lazy {
        ViewModelProvider(this)[FollowerRelationViewModel::class.java].also {
            it.uid = uid
            it.secUid = secUid
        }
    }

    override fun getLayoutId() = R.layout.following_relation_list

    override fun getEmptyTextResId() = R.string.following_relation_empty_follower

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDisposables.add(viewModel.subscribe(FollowerRelationState::listState) {
            showList(it.list, it.refresh, it.loadMore, it.payload.cursor != 0L)
        })
        if (!isDataLoaded) onRefresh()
    }

    override fun onRefresh() = viewModel.refresh()

    override fun loadMore() = viewModel.loadMore()
}

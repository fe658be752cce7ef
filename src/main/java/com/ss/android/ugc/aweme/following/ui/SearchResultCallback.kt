package com.ss.android.ugc.aweme.following.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowRelationState

/** Shows the search's results in the following list in place of the loaded users. */
internal class SearchResultCallback(private val fragment: FollowingRelationFragment) : (FollowRelationState) -> Unit {
    override fun invoke(state: FollowRelationState) {
        val list = fragment.findCachedViewById(R.id.rv_list) as RecyclerView
        if (list.adapter !== fragment.searchAdapter) {
            list.adapter = fragment.searchAdapter
        }
    }
}

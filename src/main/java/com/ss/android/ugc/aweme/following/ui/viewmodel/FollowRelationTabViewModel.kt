package com.ss.android.ugc.aweme.following.ui.viewmodel

import com.bytedance.jedi.arch.JediViewModel

/**
 * The relation tabs' state, shared by the pages of one activity: where the following list's search
 * stands (0 closed, 1 the box has the focus, 2 its results show).
 */
class FollowRelationTabViewModel : JediViewModel<FollowRelationState>() {

    override fun defaultState() = FollowRelationState()

    fun updateSearchState(searchState: Int) = setState { copy(searchState = searchState) }
}

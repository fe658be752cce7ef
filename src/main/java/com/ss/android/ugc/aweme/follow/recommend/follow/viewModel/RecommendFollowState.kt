package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct

/**
 * The recommend-follow page: the recommended users with their videos and the page's paging; [pair]
 * is the last user taken off the list (uid, whether that worked); [relationInfo] the label that a
 * card's user and videos get.
 */
data class RecommendFollowState(
    val listState: ListState<RecommendFollowStruct, RecommendFollowListState> = ListState(RecommendFollowListState()),
    val pair: Pair<String, Boolean> = "" to false,
    val relationInfo: String = ""
) : JediState

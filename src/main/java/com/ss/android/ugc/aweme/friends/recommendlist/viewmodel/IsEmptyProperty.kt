package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.ss.android.ugc.aweme.friends.model.RecommendList

/**
 * One fetched page of recommended users, with the list state it was asked from and the kind of
 * request: 8 a first page (refresh), 9 a following page (load more).
 */
class IsEmptyProperty {
    lateinit var recommendList: RecommendList
    var requestType: Int = 0
    var state: RecommendListState? = null

    fun initProperty(requestType: Int, state: RecommendListState, recommendList: RecommendList): IsEmptyProperty {
        this.requestType = requestType
        this.state = state
        this.recommendList = recommendList
        return this
    }

    fun update(requestType: Int, state: RecommendListState, recommendList: RecommendList): IsEmptyProperty =
        initProperty(requestType, state, recommendList)
}

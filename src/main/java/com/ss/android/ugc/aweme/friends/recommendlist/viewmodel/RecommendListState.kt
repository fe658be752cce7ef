package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState

/**
 * The recommended users' list page: the list with its paging payload, the counts of new and
 * follow-back recommendations, the request's user type and target user (puid), the unread friends
 * notices, the report ids of impressions not yet sent, and the positions of each user's video strip.
 */
data class RecommendListState(
    val recommendListState: ListState<Any, ListProperty> = ListState(ListProperty(listOf(), true, 0)),
    val newRecommendCount: Int = 0,
    val followBackRecommend: Int = 0,
    val count: Int = 0,
    val hideRecommendMask: Boolean = false,
    val showFlag: Boolean = false,
    val showState: Boolean = false,
    val reportId: String = "",
    val puid: String = "",
    val yellowPointCount: Int = 0,
    val recommendUserType: Int = 0,
    val enterFrom: String = "",
    val positionMap: Map<String, Any> = mapOf(),
    val adapterPositionMap: Map<String, Int> = mapOf(),
    val enableFace2Face: Boolean = false,
    val unreadFriendsCount: Int = 0,
    val hasUnreadFriendsNoticeTypeGroup: Boolean = false,
    val relevanceRecommendReportIds: String? = null
) : JediState

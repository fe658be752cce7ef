package com.ss.android.ugc.aweme.following.ui.viewmodel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem
import com.ss.android.ugc.aweme.profile.model.User

/**
 * State of a user's following list: the loaded users and their page, the users recommended after
 * the list's end, the hint about users that the viewer may not see, and the unread marks per user.
 */
data class FollowingRelationState(
    val listState: ListState<User, FollowRelationItem> = ListState(FollowRelationItem()),
    val recommendList: List<Any>? = null,
    val isHotsoonHasMore: Boolean = false,
    val hotsoonText: String = "",
    val unreadUidList: List<String>? = null,
    val unreadCountMap: Map<String, Int>? = null
) : JediState

package com.ss.android.ugc.aweme.friends.friendlist

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.friends.adapter.FriendItem
import com.ss.android.ugc.aweme.profile.model.User

/**
 * State of the friend list page: the listed friends with their paging, the search state, the user
 * whose remark name is being edited and the unread counts by uid.
 */
data class FriendListState(
    val listState: ListState<FriendItem, FriendListPageState> = ListState(FriendListPageState()),
    val searchState: Int = 0,
    val remarkNameUser: User? = null,
    val unReadCountMap: Map<String, Int> = emptyMap(),
    val unReadUidList: List<String> = emptyList()
) : JediState

package com.ss.android.ugc.aweme.friends

import com.bytedance.jedi.arch.JediState

/**
 * The find-friends page's state: the tab shown, whether the user search is open, whether the back
 * button was tapped, how many actions the user took and which of the two lists were shown already.
 */
data class AddFriendsState(
    val tabIndex: Int = 0,
    val isSearching: Boolean = false,
    val clickBackBtn: Boolean = false,
    val eventActionUpCount: Int = 0,
    val hadShowedFindFriend: Boolean = false,
    val hadShowedFriendList: Boolean = false
) : JediState

package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.Payload
import com.ss.android.ugc.aweme.discover.model.SearchUser

/** The find-friends page's user search: the word searched, whether the keyboard is hidden, the users found so far. */
data class SearchUserListState(
    val searchKeyWord: String = "",
    val keyboardHidden: Boolean = true,
    val enterFrom: String = "find_friends",
    val listState: ListState<SearchUser, Payload> = ListState(Payload(false, 0))
) : JediState

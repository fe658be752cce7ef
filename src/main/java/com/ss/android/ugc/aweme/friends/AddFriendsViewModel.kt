package com.ss.android.ugc.aweme.friends

import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel

/** The find-friends page's own state ([AddFriendsState]): whether the user search is open. */
class AddFriendsViewModel : JediBaseViewModel<AddFriendsState>() {
    override fun defaultState() = AddFriendsState()

    fun setSearching(searching: Boolean) = setState(SetIsSearching(searching))
}

/*
 * Reducer that copies AddFriendsState with tabIndex set to the given value, without any range
 * check.
 */
package com.ss.android.ugc.aweme.friends

/**
 * 存储当前的tab index
 */
class SetTabIndex(private val tabIndex: Int) : (AddFriendsState) -> AddFriendsState {
    override fun invoke(state: AddFriendsState): AddFriendsState = state.copy(
        tabIndex = tabIndex
    )
}

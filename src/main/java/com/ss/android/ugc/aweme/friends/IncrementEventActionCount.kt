/*
 * Reducer that returns a copy of AddFriendsState with eventActionUpCount one higher and every
 * other field unchanged.
 */
package com.ss.android.ugc.aweme.friends

/**
 * 用户动作次数自增
 */
object IncrementEventActionCount : (AddFriendsState) -> AddFriendsState {
    override fun invoke(state: AddFriendsState): AddFriendsState = state.copy(
        eventActionUpCount = state.eventActionUpCount + 1
    )
}

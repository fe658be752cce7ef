/*
 * Reducer holding a flag. Applying it copies AddFriendsState with hadShowedFriendList set to that
 * flag.
 */
package com.ss.android.ugc.aweme.friends

class SetHadShowedFriendList(private val hadShowedFriendList: Boolean) : (AddFriendsState) -> AddFriendsState {
    override fun invoke(state: AddFriendsState): AddFriendsState = state.copy(
        hadShowedFriendList = hadShowedFriendList
    )
}

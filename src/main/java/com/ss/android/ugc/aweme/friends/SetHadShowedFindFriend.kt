/*
 * Reducer holding a flag. Applying it copies AddFriendsState with hadShowedFindFriend set to that
 * flag.
 */
package com.ss.android.ugc.aweme.friends

class SetHadShowedFindFriend(private val hadShowedFindFriend: Boolean) : (AddFriendsState) -> AddFriendsState {
    override fun invoke(state: AddFriendsState): AddFriendsState = state.copy(
        hadShowedFindFriend = hadShowedFindFriend
    )
}

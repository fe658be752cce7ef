/*
 * Reducer holding a flag. Applying it copies AddFriendsState with isSearching set to it.
 */
package com.ss.android.ugc.aweme.friends

class SetIsSearching(private val isSearching: Boolean) : (AddFriendsState) -> AddFriendsState {
    override fun invoke(state: AddFriendsState): AddFriendsState = state.copy(
        isSearching = isSearching
    )
}

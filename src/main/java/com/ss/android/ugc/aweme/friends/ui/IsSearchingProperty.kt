/*
 * Exposes a property reference to AddFriendsState's isSearching flag.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.ss.android.ugc.aweme.friends.AddFriendsState

val IsSearchingProperty = AddFriendsState::isSearching

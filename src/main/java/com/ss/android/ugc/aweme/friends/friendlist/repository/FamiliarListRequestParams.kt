/*
 * Holds the query values for one familiar-list page request, built by
 * FriendListViewModel.fetchFamiliarList.
 */
package com.ss.android.ugc.aweme.friends.friendlist.repository

data class FamiliarListRequestParams(
    val count: Int,
    val cursor: Int,
    val recommendType: Int?,
    val recImprUsers: String?,
    val hotsoonFilteredCount: Int,
    val hotsoonHasMode: Int
)

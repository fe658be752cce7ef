/*
 * Connects the friend-list fetcher, a single shared user list and the user cache into a graph, so
 * fetched pages flow into the list and user changes flow back into it. Both fetch methods return
 * observables delivered on the Android main thread. The list feeds the cache with pairs keyed by
 * uid, and a changed cached user replaces the entry with the same uid in the list.
 */
package com.ss.android.ugc.aweme.friends.friendlist.repository

import com.bytedance.jedi.model.graph.ViewModelGraph
import com.ss.android.ugc.aweme.friends.friendlist.FriendListResponse
import com.ss.android.ugc.aweme.story.shootvideo.friends.model.StoryFriendsResponse
import com.ss.android.ugc.aweme.userservice.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class FriendListViewModel : ViewModelGraph() {
  val friendListFetcher = FriendListFetcher()
  val friendList = FriendUserList()
  private val familiarListFetcher = FamiliarListFetcher()

  private val userCache = UserService.getInstance(false).getUserModel()

  fun fetchFriendList(count: Int, cursor: Int, vcdCount: Int): Observable<StoryFriendsResponse> {
    return friendListFetcher.fetch(FriendListRequestParams(count, cursor, vcdCount))
        .observeOn(AndroidSchedulers.mainThread())
  }

  fun fetchFamiliarList(count: Int, cursor: Int, recommendType: Int?, recImprUsers: String?,
    hotsoonFilteredCount: Int, hotsoonHasMode: Int): Observable<FriendListResponse> {
    return familiarListFetcher.fetch(
        FamiliarListRequestParams(count, cursor, recommendType, recImprUsers, hotsoonFilteredCount, hotsoonHasMode))
        .observeOn(AndroidSchedulers.mainThread())
  }

  init {
    connect(friendListFetcher, friendList, {
      // every fetcher key maps onto the list's single Unit key
      keyTransform { _, _ -> Unit }
      // the first page replaces the list, later pages are appended to it
      merge { key, newValue, curValue ->
        if ((key as Number).toInt() == 0) newValue
        else (curValue ?: emptyList()) + (newValue ?: emptyList())
      }
    })

    connect(friendList, userCache, {
      fx { it.uid to it }
    })

    connect(userCache, friendList, {
      // Skips the backfill when the cached user is null or the list is empty.
      filter { value, strings ->
        value != null && strings.isNotEmpty()
      }
      backfill {key, values ->
        values.map {
          if ((key!!).uid == it.uid) {
            key
          } else {
            it
          }
        }
      }
    })
  }
}

/*
 * Fetches one page of friends from the friends endpoint, subscribing on the io scheduler, and
 * turns the response into its user list. The request's cursor is reported as its cursor, and the
 * view model wires this fetcher's output into the shared friend list.
 */
package com.ss.android.ugc.aweme.friends.friendlist.repository

import com.bytedance.jedi.model.fetcher.BaseFetcher
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.shootvideo.friends.model.StoryFriendsResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FriendListFetcher : BaseFetcher<FriendListRequestParams, StoryFriendsResponse, List<User>?, Int>() {

  private val service = QueryFriendListApi.create()

  override fun request(req: FriendListRequestParams): Observable<StoryFriendsResponse> {
    return service.getFriendList(req.count, req.cursor, req.vcdCount).subscribeOn(Schedulers.io())
  }

  override fun handleResponse(req: FriendListRequestParams,
    response: StoryFriendsResponse): List<User>? {
    // A nonzero status_code yields a null list rather than an error, so the merge downstream sees
    // a null page.
    return if (response.status_code == 0) response.getFriends() else null
  }

  override fun getCursor(req: FriendListRequestParams): Int? = req.cursor
}

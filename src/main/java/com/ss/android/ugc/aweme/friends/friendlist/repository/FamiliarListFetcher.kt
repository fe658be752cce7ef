package com.ss.android.ugc.aweme.friends.friendlist.repository

import com.bytedance.jedi.model.fetcher.BaseFetcher
import com.ss.android.ugc.aweme.friends.friendlist.FriendListResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the familiar list page by page (GET /aweme/v1/familiar/list/), keyed by the cursor.
 */
class FamiliarListFetcher : BaseFetcher<FamiliarListRequestParams, FriendListResponse, FriendListResponse?, Int>() {

  private val service = QueryFriendListApi.create()

  override fun request(req: FamiliarListRequestParams): Observable<FriendListResponse> {
    // address_book_access 0: the contacts permission helper (contact2) is not in the build
    return service.getFamiliarList(req.count, req.cursor, req.recommendType, req.recImprUsers,
        req.hotsoonFilteredCount, 0, req.hotsoonHasMode).subscribeOn(Schedulers.io())
  }

  override fun handleResponse(req: FamiliarListRequestParams,
    response: FriendListResponse): FriendListResponse? =
      if (response.status_code == 0) response else null

  override fun getCursor(req: FamiliarListRequestParams): Int? = req.cursor
}

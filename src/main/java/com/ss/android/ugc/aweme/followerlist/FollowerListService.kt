/*
 * Declares the call that fetches one page of a user's followers, delivered as an RxJava Observable
 * emitting a FollowerPageModel.
 */
package com.ss.android.ugc.aweme.followerlist

import com.ss.android.ugc.aweme.following.model.FollowerPageModel
import io.reactivex.Observable

interface FollowerListService {
    fun queryFollowerList(
        uid: String,
        sec_uid: String,
        max_time: Long,
        page_index: Int,
        page_size: Int,
        source_type: Int,
        from_page: Int,
        isOptimizeVersion: Int,
        sortType: Int
    ): Observable<FollowerPageModel>
}

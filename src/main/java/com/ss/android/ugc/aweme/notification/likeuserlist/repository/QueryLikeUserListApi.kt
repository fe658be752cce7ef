/*
 * Declares the Retrofit GET for the users who liked a notice, with each argument sent as a named
 * query parameter. Holder is the object LikeUserListDataSource passes to PatchProxy.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.repository

import com.meituan.robust.ChangeQuickRedirect
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface QueryLikeUserListApi {
    @GET("/aweme/v1/notice/digg/list/")
    fun obtainLikeUserList(
            @Query("notice_id") noticeId: Long,
            @Query("min_time") minTime: Long,
            @Query("max_time") maxTime: Long,
            @Query("count") count: Int,
            @Query("address_book_access") addressBookAccess: Int): Observable<LikeUserListResponse>

    companion object Holder {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}

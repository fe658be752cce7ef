/*
 * Declares the Retrofit GET call that fetches the visitors of one video. It passes page size,
 * contacts-permission status and the two paging cursors as query parameters and returns the
 * response as an RxJava Observable.
 */
package com.ss.android.ugc.aweme.browserecord.model

import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query

import io.reactivex.Observable

interface BrowseRecordApi {
    /**
     * 获取浏览记录 [aid] 视频id
     * [count] 获取最近几条浏览记录
     * [addressBookAccess] 传递通讯录权限值
     * [maxCursor] 本次分页拉取的最大游标
     * [minCursor] 本次分页拉取的最小游标
     */
    @GET("/aweme/v1/familiar/video/visitor/list/")
    fun getBrowseListResponse(@Query("aweme_id") aid: String, @Query("count") count: Int, @Query("address_book_access") addressBookAccess: Int, @Query("max_cursor") maxCursor: Long, @Query("min_cursor") minCursor: Long): Observable<BrowseListResponse>
}

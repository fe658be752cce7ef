/*
 * Retrofit endpoint that issues GET aweme/v1/dontshare/list/ with is_digest and aweme_id as query
 * parameters and emits an ExcludeUserResponse.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import com.meituan.robust.ChangeQuickRedirect
import io.reactivex.Observable

interface PublishPermissionApi {

    @GET("aweme/v1/dontshare/list/")
    fun getExcludeUserList(
        @Query("is_digest") isDigest: Int,
        @Query("aweme_id") awemeId: String
    ): Observable<ExcludeUserResponse>

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Fetches one moment's detail and a page of its video list, synchronously. Each companion method
 * first offers its arguments to PatchProxy under its own id and returns the proxied value when
 * that is supported. Otherwise it builds the MomentDetail Retrofit service against
 * ApiConstants.API_HOST and blocks on the returned ListenableFuture with get(). In this code both
 * methods are called from callables that TaskExecutor runs.
 */
package com.ss.android.ugc.aweme.moment.api

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.google.common.util.concurrent.ListenableFuture
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.moment.list.MomentDetailResponse
import com.ss.android.ugc.aweme.moment.list.MomentListResponse
import retrofit2.http.GET
import retrofit2.http.Query

class MomentDetailApi {
    companion object MomentDetailApiCompanion {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Blocks the calling thread until the response arrives; a request failure surfaces as the
         * exception thrown by get().
         */
        fun getMomentDetail(momentId: String, effectSdkVersion: String): MomentDetailResponse {
            val result = PatchProxy.proxy(arrayOf<Any>(momentId, effectSdkVersion), this, changeQuickRedirect, false, 140659)
            if (result.isSupported) {
                return result.result as MomentDetailResponse
            }
            return RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false).create(ApiConstants.API_HOST)
                    .create(MomentDetail::class.java).getMomentDetail(momentId, effectSdkVersion).get()
        }

        /**
         * The page size is fixed at 20 here; a cursor of 0 asks for the first page, which is what
         * refreshList sends.
         */
        fun getMomentDetailList(momentId: String, cursor: Long): MomentListResponse {
            val result = PatchProxy.proxy(arrayOf<Any>(momentId, cursor), this, changeQuickRedirect, false, 140660)
            return if (result.isSupported) {
                result.result as MomentListResponse
            } else RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false).create(ApiConstants.API_HOST)
                    .create(MomentDetail::class.java).getMomentDetailList(momentId, cursor, 20).get()
        }
    }

    /**
     * Paths are relative to the host the companion passes to create; each Query argument becomes a
     * URL parameter of the same name.
     */
    interface MomentDetail {
        @GET("/aweme/v1/moment/detail/")
        fun getMomentDetail(@Query("moment_id") momentId: String, @Query("effect_sdk_version") effectSdkVersion: String): ListenableFuture<MomentDetailResponse>

        @GET("/aweme/v1/moment/aweme/")
        fun getMomentDetailList(@Query("moment_id") momentId: String, @Query("cursor") cursor: Long, @Query("count") count: Int): ListenableFuture<MomentListResponse>
    }

}

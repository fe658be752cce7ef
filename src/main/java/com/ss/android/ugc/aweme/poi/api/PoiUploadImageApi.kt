/*
 * Builds one Retrofit client for the place head-image upload endpoint when the object is first
 * used, and exposes a static call that forwards straight to it.
 */
package com.ss.android.ugc.aweme.poi.api

import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.poi.model.PoiImageUploadResult
import com.ss.android.ugc.aweme.services.RetrofitService
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object PoiUploadImageApi {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Created once at object initialisation from the service returned by
     * createIRetrofitServicebyMonsterPlugin(false), with ApiConstants.BASE_URL as its base, and
     * reused by every upload.
     */
    @JvmField
    val uploadApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as com.ss.android.ugc.aweme.framework.services.IRetrofitService).createNewRetrofit(ApiConstants.BASE_URL).create(
            UploadRequests::class.java)

    /** Sends the place's new head image (the uploaded image's uri) to the server. */
    @JvmStatic
    fun uploadPoiImg(poiId: String, uriList: String, watermark: String): Task<PoiImageUploadResult> =
            uploadApi.uploadPoiImgRequest(poiId, uriList, watermark)

    interface UploadRequests {
        // Form-encoded POST, so the three arguments travel in the body as poi_id, urilist and
        // watermark, and the reply arrives as a bolts Task.
        @FormUrlEncoded
        @POST("/aweme/v1/poi/upload/head/image/")
        fun uploadPoiImgRequest(@Field("poi_id") poiId: String, @Field("urilist") uriList: String,
                @Field("watermark") watermark: String): Task<PoiImageUploadResult>
    }
}

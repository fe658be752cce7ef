package com.ss.android.ugc.aweme.profile.presenter

import android.os.Handler
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.POST
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.services.RetrofitService

/**
 * Changes the signed-in user's profile cover on the server. The answer reaches [handler] as a
 * message ([MSG_UPDATE_COVER]) whose obj is the user the server answers with, or the exception the
 * request failed with.
 */
class UserPresenter(private val handler: Handler) {
    interface CoverApi {
        @FormUrlEncoded
        @POST("/aweme/v1/user/cover/update/")
        fun updateCover(@FieldMap fields: Map<String, String>): Call<UserResponse>
    }

    /** Makes the cover [uri] (a default cover from the library when [type] is 3, a cropped upload when 0) the user's. */
    fun updateCover(uri: String?, type: Int) {
        val user = AccountProxyService.userService().curUser ?: return
        val fields = mapOf("user_id" to user.uid, "cover_uri" to (uri ?: ""), "cover_type" to type.toString())
        TaskExecutor.getInstance().submit(handler, {
            RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL)
                .create(CoverApi::class.java).updateCover(fields).execute().body()?.user
        }, MSG_UPDATE_COVER)
    }

    /** Makes the video [videoId] the user's cover, played from [offset] (a picture cover [uri] goes with it when not empty). */
    fun updateProfileCover(videoId: String?, uri: String, offset: Int) {
        val user = AccountProxyService.userService().curUser ?: return
        val fields = mapOf("user_id" to user.uid, "video_id" to (videoId ?: ""), "cover_uri" to uri, "offset" to offset.toString())
        TaskExecutor.getInstance().submit(handler, {
            RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL)
                .create(CoverApi::class.java).updateCover(fields).execute().body()?.user
        }, MSG_UPDATE_COVER)
    }

    /** Makes the uploaded cover [uri] the cover of the user [userId], played from [offset]. */
    fun updateCoverWithOffset(uri: String?, userId: String?, offset: Int) {
        val fields = mapOf("user_id" to (userId ?: ""), "cover_uri" to (uri ?: ""), "offset" to offset.toString())
        TaskExecutor.getInstance().submit(handler, {
            RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.BASE_URL)
                .create(CoverApi::class.java).updateCover(fields).execute().body()?.user
        }, MSG_UPDATE_COVER)
    }

    companion object {
        const val MSG_UPDATE_COVER = 1
    }
}

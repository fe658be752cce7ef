package com.ss.android.ugc.aweme.im.sdk.utils

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.bytedance.keva.Keva
import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.ActiveResponse
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.UserActiveConfigResponse
import com.ss.android.ugc.aweme.profile.presenter.UserResponse
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The account's own state that it shows its contacts (0: shown, 1: hidden) and its status, as last set. */
object ActiveStatusApi {
    @JvmStatic
    var state: Int = 0
        private set

    @JvmStatic
    var status: Int = 0
        private set

    @JvmStatic
    fun updateState(state: Int) {
        this.state = state
    }

    @JvmStatic
    fun updateStatus(status: Int) {
        this.status = status
    }

    /** The last active time (s) of the users [secUids] and the online state of the conversations [conversationIds], for [scene]. */
    @JvmStatic
    fun queryActiveStatus(scene: String, secUids: List<String>, conversationIds: List<String>): Observable<ActiveResponse> =
        service.queryActiveStatus(scene, secUids.joinToString(","), conversationIds.joinToString(","))

    /**
     * Fetches the account's own setting of whether its contacts see its active status (0: shown,
     * 1: hidden) and keeps it on the device (the state the active status reads) and as [state].
     */
    @JvmStatic
    fun fetchUserConfig() {
        service.fetchUserConfig().subscribeOn(Schedulers.io()).subscribe({ config ->
            Keva.getRepo("im_sp").storeInt("active_state_hidden", config.state)
            updateState(config.state)
        }, {})
    }

    /** Reports that the account is active now, for [heartbeat] (login, heartbeat, font, coldup). */
    @JvmStatic
    fun fetch(heartbeat: String): Observable<BaseResponse> = service.report(heartbeat)

    /** The IM module's requests whose answer its callers wait for (ConversationDeleteTask, UserQueryTask). */
    interface ImApi {
        /** Deletes the single chat with stranger [sessionId] (its id is the stranger's uid). */
        @FormUrlEncoded
        @POST("/im/conversation/delete/")
        fun deleteStrangerSingleSession(@Field("conversation_id") sessionId: Long): ListenableFuture<BaseResponse>

        /** User [uid]'s profile, asked for from [source]. */
        @GET("/aweme/v1/user/profile/")
        fun queryUser(@Query("user_id") uid: String, @Query("source") source: String?): ListenableFuture<UserResponse>
    }

    /** Each request goes to the server that the settings name at the time it is made. */
    @JvmField
    val imApi: ImApi = object : ImApi {
        override fun deleteStrangerSingleSession(sessionId: Long) = imRetrofit().deleteStrangerSingleSession(sessionId)

        override fun queryUser(uid: String, source: String?) = imRetrofit().queryUser(uid, source)
    }

    private fun imRetrofit(): ImApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
        .createNewRetrofit(Api.BASE_URL).create(ImApi::class.java)

    private interface ActiveStatusRetrofit {
        @GET("/aweme/v1/im/active/status/")
        fun queryActiveStatus(@Query("scene") scene: String, @Query("sec_user_ids") secUids: String,
            @Query("conv_ids") conversationIds: String): Observable<ActiveResponse>

        @GET("/aweme/v1/im/active/user/config/")
        fun fetchUserConfig(): Observable<UserActiveConfigResponse>

        @GET("/aweme/v1/im/active/report/")
        fun report(@Query("type") type: String): Observable<BaseResponse>
    }

    private val service: ActiveStatusRetrofit
        get() = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(ActiveStatusRetrofit::class.java)
}

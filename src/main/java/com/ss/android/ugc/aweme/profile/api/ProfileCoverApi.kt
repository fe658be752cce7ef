/*
 * Declares the Retrofit request for the list of video covers a user may choose and builds the
 * service for it. Each create call makes a new builder on ApiConstants.API_URL, so it returns a
 * new service instance.
 */
package com.ss.android.ugc.aweme.profile.api

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.profile.cover.model.VideoCoverListResponse
import io.reactivex.Observable
import retrofit2.http.GET

/** The profile cover requests: the video covers a user may choose. */
interface ProfileCoverApi {
    /**
     * The path is joined to the base URL, and the answer comes as an Observable of
     * VideoCoverListResponse.
     */
    @GET("/aweme/v1/user/video/cover/list/")
    fun getProfileVideoCover(): Observable<VideoCoverListResponse>

    companion object {
        // JvmStatic lets Java callers write ProfileCoverApi.create() without going through
        // Companion.
        @JvmStatic
        fun create(): ProfileCoverApi = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                .createBuilder(ApiConstants.API_URL).build().create(ProfileCoverApi::class.java)
    }
}

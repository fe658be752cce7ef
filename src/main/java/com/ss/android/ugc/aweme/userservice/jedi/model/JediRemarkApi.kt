/*
 * Declares a POST endpoint that sets a remark name for a user, who is identified by both user_id
 * and sec_user_id.
 */
package com.ss.android.ugc.aweme.userservice.jedi.model

import com.ss.android.ugc.aweme.profile.model.CommitRemarkNameResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface JediRemarkApi {

    companion object

    /**
     * Retrofit requires FormUrlEncoded on any method that takes Field parameters.
     */
    @FormUrlEncoded
    @POST("/aweme/v1/user/remark/name/")
    fun commitRemarkName(
            @Field("remark_name") name: String,
            @Field("user_id") userId: String,
            @Field("sec_user_id") secUserId: String

    ): Observable<CommitRemarkNameResponse>
}

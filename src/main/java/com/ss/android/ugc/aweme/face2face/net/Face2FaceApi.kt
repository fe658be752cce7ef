package com.ss.android.ugc.aweme.face2face.net

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.google.gson.annotations.SerializedName
import com.ss.android.api.ApiConstants
import com.ss.android.ugc.aweme.base.api.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET

/** The face-to-face page's request (no path for it is named in the tree: this one is chosen here). */
interface Face2FaceApi {

    /** The users face to face with the account now, each with its invite status. */
    @GET("/aweme/v1/face2face/user/list/")
    fun userList(): Observable<Face2FaceUserListResponse>

    class Face2FaceUserListResponse : BaseResponse() {
        @SerializedName("user_list")
        var userList: List<Face2FaceInviteUser>? = null
    }

    companion object {
        @JvmStatic
        fun create(): Face2FaceApi =
                (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                        .createBuilder(ApiConstants.HOST).build().create(Face2FaceApi::class.java)
    }
}

package com.ss.android.ugc.aweme.comment.api

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.comment.model.CommentResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A video's comments: a page of them, posting, liking and deleting one. */
interface CommentApi {
    @GET("/aweme/v1/comment/list/")
    fun fetchCommentList(@Query("aweme_id") awemeId: String, @Query("cursor") cursor: Long, @Query("count") count: Int,
        @Query("insert_type") insertType: Int): Observable<CommentItemList>

    /** replyId: the comment this one answers, null for none. */
    @FormUrlEncoded
    @POST("/aweme/v1/comment/publish/")
    fun publishComment(@Field("aweme_id") awemeId: String, @Field("text") text: String, @Field("reply_id") replyId: String?): Observable<CommentResponse>

    /** diggType 1 likes the comment, 2 takes the like back. */
    @FormUrlEncoded
    @POST("/aweme/v1/comment/digg/")
    fun diggComment(@Field("cid") cid: String, @Field("aweme_id") awemeId: String, @Field("digg_type") diggType: Int): Observable<BaseResponse>

    @FormUrlEncoded
    @POST("/aweme/v1/comment/delete/")
    fun deleteComment(@Field("cid") cid: String, @Field("aweme_id") awemeId: String): Observable<BaseResponse>

    companion object {
        @JvmStatic
        val api: CommentApi by lazy {
            (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService).createNewRetrofit(Api.API_BASE_URL)
                .create(CommentApi::class.java)
        }

        /** The request on the network's threads, its answer on the main thread; an answer with a non-zero status_code fails. */
        @JvmStatic
        fun <T : BaseResponse> call(request: Observable<T>): Observable<T> = request.subscribeOn(Schedulers.io())
            .map { if (it.status_code != 0) throw ApiServerException(it.status_code, it.status_msg, null) else it }
            .observeOn(AndroidSchedulers.mainThread())
    }
}

package com.ss.android.ugc.aweme.userservice

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.services.RetrofitService
import com.ss.android.ugc.aweme.userservice.api.RemoveFollowerModel
import com.ss.android.ugc.aweme.userservice.jedi.model.JediFollowApi
import io.reactivex.Observable

/**
 * The follow requests: blocking calls (run them off the main thread) that give the relation the
 * server keeps afterwards, or throw the server's error (ApiServerException) or the network's.
 */
object CommonFollowApi {
    internal val followApi: JediFollowApi by lazy {
        (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(JediFollowApi::class.java)
    }

    /** Follows (type 1) or unfollows (type 0) the user. */
    @JvmStatic
    @Throws(Exception::class)
    fun followUserWithStatus(
        userId: String?, secUserId: String?, type: Int, from: Int, channelId: Int, itemId: String?, fromPreviousPage: Int, aid: String
    ): FollowStatus {
        val status = try {
            followApi.follow(userId ?: "", secUserId ?: "", type, channelId, from, itemId ?: "", fromPreviousPage).blockingFirst()
        } catch (e: RuntimeException) {
            // rx wraps the call's checked errors; the caller gets them as they were thrown.
            throw (e.cause as? Exception)?.takeIf { e.cause !is RuntimeException } ?: e
        }
        status.userId = userId
        return status
    }

    /** A follow made face to face (both users at the same device). */
    @JvmStatic
    @Throws(Exception::class)
    fun followFace2Face(userId: String?, secUserId: String?): FollowStatus =
        followUserWithStatus(userId, secUserId, 1, 0, 0, null, -1, "")

    /** Ends the user's follow of the account (the answer's status_code 0 when done). */
    @JvmStatic
    fun removeFollower(userId: String?, secUserId: String?): Observable<RemoveFollowerModel> =
        followApi.removeFollower(userId ?: "", secUserId ?: "")
}

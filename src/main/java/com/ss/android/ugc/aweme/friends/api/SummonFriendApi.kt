package com.ss.android.ugc.aweme.friends.api

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.friends.model.SummonFriendList
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The @-mention list's requests to the app's server. */
object SummonFriendApi {
    /**
     * The client the @-mention list is loaded through; the recent friends page needs no request
     * (it is built from the IM module's followed users).
     */
    interface SummonFriendService {
        /**
         * A page of the users whose name holds [keyword]: no request of its own is named, so it is the app's user search
         * (GET /aweme/v1/discover/search/, whose rows carry the same user_info and position), [source] naming the list.
         */
        @GET("/aweme/v1/discover/search/")
        fun searchFriends(@Query("keyword") keyword: String, @Query("cursor") cursor: Long, @Query("count") count: Int,
                @Query("type") type: Int, @Query("search_source") source: String): Observable<SummonFriendList>
    }

    @JvmStatic
    fun create(): SummonFriendService = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(SummonFriendService::class.java)
}

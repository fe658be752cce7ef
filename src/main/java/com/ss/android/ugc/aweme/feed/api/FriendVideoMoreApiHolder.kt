/*
 * Builds the FriendVideoMoreApi Retrofit client once, on first access to the object, against
 * Api.BASE_URL.
 */
package com.ss.android.ugc.aweme.feed.api

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService

object FriendVideoMoreApiHolder {
    /**
     * The cast throws ClassCastException if the returned service is not an IRetrofitService.
     */
    val friendVideoMoreApi: FriendVideoMoreApi = (RetrofitService
                .createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
                .createNewRetrofit(Api.BASE_URL)
                .create(FriendVideoMoreApi::class.java)
}

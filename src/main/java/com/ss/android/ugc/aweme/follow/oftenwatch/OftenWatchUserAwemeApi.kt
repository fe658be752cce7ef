/*
 * Declares the HTTP request that fetches one user's often-watch items by to_uid and sec_to_uid,
 * returning a bolts Task of OftenWatchUserAwemeResponse. getApi builds the implementation through
 * the retrofit factory against ApiConstants.BASE_URL on its first call and returns the same
 * instance afterwards.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch

import bolts.Task
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.constants.ApiConstants

interface OftenWatchUserAwemeApi {
    
    @GET("/aweme/v1/often_watch/user/items/")
    fun getOftenWatchUserItems(@Query("to_uid") toUid: String, @Query("sec_to_uid") secToUid: String) : Task<OftenWatchUserAwemeResponse>
    
    companion object ApiHolder {
        var patchRedirect: ChangeQuickRedirect? = null

        private var api: OftenWatchUserAwemeApi? = null
        // The first call without a patch result stores the built instance in api, and every later
        // call returns that instance.
        fun getApi() : OftenWatchUserAwemeApi {
            if (patchRedirect != null) {
                val proxy = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 109534)
                if (proxy.isSupported) {
                    return proxy.result as OftenWatchUserAwemeApi
                }
            }
            if(api == null) {
                api = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                    .createBuilder(ApiConstants.BASE_URL).build().create(OftenWatchUserAwemeApi::class.java)
            }
            return api!!
        }
    }
}

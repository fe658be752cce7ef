/*
 * Declares a retrofit2 endpoint that fetches cloud game play tokens, plus a factory that builds
 * it. create() first lets an installed patch supply the instance. Otherwise it reads the base URL
 * from the cloud game dependency and builds a client on that host through the shared retrofit
 * factory.
 */
package com.ss.android.ugc.aweme.cloudgame_api.token

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Query
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.cloudgame.CloudGameDependImpl
import io.reactivex.Observable

interface CloudGameTokenApi {

    companion object {
        /**
         * Patch hook read by PatchProxy.proxy; while it is null, create() runs its own body.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun create(): CloudGameTokenApi {
            val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 63260)
            if (result.isSupported) {
                return result.result as CloudGameTokenApi
            }
            // A new client is built on every call; nothing here caches it.
            val host = CloudGameDependImpl.createICloudGameDependbyMonsterPlugin(true).baseUrl
            val api = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(true) as IRetrofitFactory).createBuilder(host).build().create(
                CloudGameTokenApi::class.java
            )
            return api
        }
    }

    /**
     * cloudId is sent as the cloud_game_ids query parameter. TokenManager passes a single id and
     * then looks for that id in the returned list.
     */
    @GET("/aweme/v1/microapp/cloudgame/xtokens/")
    fun getToken(@Query("cloud_game_ids")cloudId: String): Observable<CloudGameXTokenResponse>
}

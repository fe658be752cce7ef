/*
 * Lazily usable function object that yields the account network API, built by the Retrofit service
 * against NetworkProxyAccount.baseUrl.
 */
package com.ss.android.ugc.aweme.account.network

import com.ss.android.ugc.aweme.AwemeConfig
import com.ss.android.ugc.aweme.framework.services.IRetrofitService

/**
 * 用以构建网络账户网络请求接口
 */
internal object AccountApiFactory : Function0<IAccountNetworkApi> {
    override fun invoke(): IAccountNetworkApi {
        // Nothing is cached here, so every invoke repeats the lookup and creation.
        return AwemeConfig.getService(IRetrofitService::class.java).createNewRetrofit(NetworkProxyAccount.baseUrl).create(
            IAccountNetworkApi::class.java)
    }
}

package com.ss.android.ugc.aweme.commercialize.api

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.ugc.aweme.app.api.Api

/** Makes the commerce APIs: a retrofit on the app's server. */
object HeaderModel {
    @JvmStatic
    fun <T> create(api: Class<T>): T = RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false)
            .createBuilder(Api.BASE_URL).build().create(api)
}

/*
 * Supplies a Retrofit RawUrlApi client aimed at the ad raw base URL, with common parameters turned
 * off.
 */
package com.ss.android.ugc.aweme.commercialize.log

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.ss.android.api.ApiConstants

/**
 * Each call to invoke builds a new client; nothing is cached here, so callers that want reuse must
 * keep the result.
 */
internal object RawUrlApiHolder : () -> RawURLGetter.RawUrlApi {
    override fun invoke(): RawURLGetter.RawUrlApi {
        return (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory).createBuilder(
            ApiConstants.AD_RAW_BASE_URL
        ).needCommonParams(false)
            .build()
            .create(RawURLGetter.RawUrlApi::class.java)
    }
}

/*
 * An RxJava mapping function that turns any error into a null API response.
 */
package com.ss.android.ugc.aweme

import com.bytedance.sdk.account.api.response.BaseApiResponse
import io.reactivex.functions.Function

internal object NullOnError : Function<Throwable, BaseApiResponse?> {
    override fun apply(error: Throwable): BaseApiResponse? = null
}

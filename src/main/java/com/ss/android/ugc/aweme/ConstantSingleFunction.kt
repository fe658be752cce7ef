/*
 * An RxJava function that ignores its input and always returns the same prebuilt Single, typed as
 * a CallResponse source.
 */
package com.ss.android.ugc.aweme

import com.bytedance.sdk.account.api.call.CallResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ConstantSingleFunction(private val single: Single<*>) : Function<Any, SingleSource<CallResponse>> {
    override fun apply(value: Any): SingleSource<CallResponse> = single as SingleSource<CallResponse>
}

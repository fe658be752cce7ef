/*
 * Holds one HeartbeatType and, each time call() runs, calls ActiveStatusApi.fetch with that type's
 * string value and returns the Observable it gives. Nothing is requested when the object is built.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.HeartbeatType
import com.ss.android.ugc.aweme.im.sdk.utils.ActiveStatusApi
import io.reactivex.Observable
import java.util.concurrent.Callable

/**
 * 按心跳类型发起请求
 */
class FetchCallable(private val heartbeatType: HeartbeatType) : Callable<Observable<BaseResponse>> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun call(): Observable<BaseResponse> {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 124375)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse>
        }
        // E.g. HeartbeatType.COLD_UP passes "coldup".
        return ActiveStatusApi.fetch(heartbeatType.value)
    }
}

/*
 * SingleObserver for an active-status request, tied to one ActiveFetchRequest. It reports errors
 * through ExceptionReporter, and on both error and success it calls request.complete(false),
 * ignoring the response body. onSubscribe keeps no Disposable, so the subscription cannot be
 * cancelled through this observer.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class FetchObserver(private val request: ActiveFetchRequest) : SingleObserver<BaseResponse> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 124379).isSupported) {
            return
        }
        // Reporting comes first, so the error is recorded before the request is finished.
        ExceptionReporter.report(e)
        request.complete(false)
    }

    override fun onSubscribe(d: Disposable) {
        if (PatchProxy.proxy(arrayOf(d), this, changeQuickRedirect, false, 124380).isSupported) {
            return
        }
    }

    override fun onSuccess(t: BaseResponse) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 124381).isSupported) {
            return
        }
        request.complete(false)
    }
}

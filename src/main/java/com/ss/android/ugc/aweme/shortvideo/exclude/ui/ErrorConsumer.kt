/*
 * Error path for the excluded-users update started by ConfirmObserver: it shows a toast, reports
 * the throwable to ExceptionReporter and finishes the activity.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Consumer

class ErrorConsumer internal constructor(private val parent: ConfirmObserver) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (!PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 176624).isSupported) {
            // Only an ApiException supplies a message, so for any other throwable the toast is
            // built with a null text.
            ToastBuilder.makeToast(parent.activity.applicationContext, (throwable as? ApiException)?.errorMsg).show()
            ExceptionReporter.report(throwable)
            parent.activity.finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

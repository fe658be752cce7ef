/*
 * Receives errors from DetailAwemeLoader's loading stream and hands each Throwable, which may be
 * null as declared, to ExceptionReporter.logException, unless a redirect in redirectTarget handles
 * the call first.
 */
package com.ss.android.ugc.aweme.discover.ui.search.jsbridge.detail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {

        if (PatchProxy.proxy(arrayOf<Any?>(e), this, redirectTarget, false, 90254).isSupported) {
            return
        }

        ExceptionReporter.logException(e)
    }

    @JvmField
    var redirectTarget: ChangeQuickRedirect? = null
}

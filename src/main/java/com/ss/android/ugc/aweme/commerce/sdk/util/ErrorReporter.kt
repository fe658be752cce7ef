/*
 * Prefixes the message with "ECCommerce " and passes it to ExceptionMonitor.ensureNotReachHere; a
 * null message becomes "ECCommerce null".
 */
package com.ss.android.ugc.aweme.commerce.sdk.util

import com.bytedance.article.common.monitor.stack.ExceptionMonitor

object ErrorReporter {

    fun reportError(message: String?) {
        val msg = "ECCommerce $message"
        ExceptionMonitor.ensureNotReachHere(msg)
    }
}

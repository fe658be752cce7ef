/*
 * Reports each message to the exception monitor, prefixed with EC_SDK.
 */
package com.bytedance.android.ec.log

import com.bytedance.article.common.monitor.stack.ExceptionMonitor

object EcLogger {
    fun log(msg: String) {
        ExceptionMonitor.ensureNotReachHere("EC_SDK $msg")
    }
}

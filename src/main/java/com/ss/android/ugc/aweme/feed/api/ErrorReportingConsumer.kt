/*
 * Wraps each Throwable it receives in a new RuntimeException and hands that to ExceptionReporter.
 */
package com.ss.android.ugc.aweme.feed.api

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter

import io.reactivex.functions.Consumer

object ErrorReportingConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        ExceptionReporter.report(RuntimeException(t))
    }
}

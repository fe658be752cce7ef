package com.ss.android.ugc.aweme.notification.general.more

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Consumer

/**
 * Wraps the failure in a RuntimeException before reporting, so a null throwable still yields a
 * reportable exception.
 */
class DisturbErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ExceptionReporter.report(RuntimeException(t))
    }

    companion object {
        @JvmField
        val instance = DisturbErrorConsumer()
    }
}

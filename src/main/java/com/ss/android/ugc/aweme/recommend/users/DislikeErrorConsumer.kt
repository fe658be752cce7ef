/*
 * Reports every throwable it receives to ExceptionReporter, for use as an RxJava error callback,
 * and all callers share one instance.
 */
package com.ss.android.ugc.aweme.recommend.users

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Consumer

class DislikeErrorConsumer<T> private constructor() : Consumer<Throwable> {

    companion object {
        val instance: DislikeErrorConsumer<*> = DislikeErrorConsumer<Any>()
    }

    override fun accept(t: Throwable) {
        ExceptionReporter.report(t)
    }
}

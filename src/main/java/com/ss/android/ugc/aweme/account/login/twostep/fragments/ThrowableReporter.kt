/*
 * An Rx error consumer that wraps each throwable in a RuntimeException and passes it to
 * ExceptionReporter.
 */
package com.ss.android.ugc.aweme.account.login.twostep.fragments

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter

import io.reactivex.functions.Consumer

class ThrowableReporter : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        ExceptionReporter.reportException(RuntimeException(t))
    }
}

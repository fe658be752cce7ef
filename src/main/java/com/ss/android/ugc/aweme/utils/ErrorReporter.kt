package com.ss.android.ugc.aweme.utils

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter

/** Reports a failed request: the error, with the URL it came from and any extra words. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable?, url: String?, extra: String?) {
        ExceptionReporter.report(RuntimeException("request failed: $url $extra".trimEnd(), error))
    }
}

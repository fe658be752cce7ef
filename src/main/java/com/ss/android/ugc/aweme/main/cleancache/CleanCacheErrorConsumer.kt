/*
 * Logs any error from a reactive chain to the debug log, prefixed with "CleanCacheDialog#show" and
 * showing only the error's message.
 */
package com.ss.android.ugc.aweme.main.cleancache

import com.ss.android.ugc.aweme.util.DebugLogger

import io.reactivex.functions.Consumer

object CleanCacheErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        DebugLogger.log("CleanCacheDialog#show: ${error.message}")
    }
}

package com.ss.android.ugc.aweme.follow.oftenwatch

import android.util.Log

/** Reports the often-watch lists' failures to the log. */
object OftenWatchLogger {
    fun logError(message: String) {
        Log.e("OftenWatch", message)
    }
}

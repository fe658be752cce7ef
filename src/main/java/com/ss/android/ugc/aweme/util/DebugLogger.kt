package com.ss.android.ugc.aweme.util

import android.util.Log

/** Debug log of the app's own messages. */
object DebugLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLogger", message)
    }
}

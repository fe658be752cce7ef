package com.ss.android.ugc.aweme.compliance.protection.timelock

import android.util.Log

/** The teen mode's and time lock's log: a line per step, under its category. */
object TimeLockLogger {
    @JvmStatic
    fun log(category: String, message: String) {
        Log.i("TimeLock", "[$category] $message")
    }
}

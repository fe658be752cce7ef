/*
 * Writes IM messages to the Android log under the caller's tag, at one level per method: info and
 * logInfo at info, log at debug, logError and error at error, and warning at warn.
 */
package com.ss.android.ugc.aweme.im.service.log

import android.util.Log

object ImLogger {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        info(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        // Also passes the throwable, whose stack trace Log prints after the message; a null
        // throwable logs the message alone.
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }
}

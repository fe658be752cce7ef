package com.ss.android.ugc.aweme.im.service.log

import android.util.Log

object ImLogger {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}

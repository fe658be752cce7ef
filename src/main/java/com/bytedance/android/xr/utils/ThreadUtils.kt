/*
 * Main-thread check and null-as-false Boolean helper, seen from Java as class ThreadUtils.
 */
@file:JvmName("ThreadUtils")

package com.bytedance.android.xr.utils

import android.os.Looper

fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

fun Boolean?.isTrue(): Boolean {
    return this ?: false
}

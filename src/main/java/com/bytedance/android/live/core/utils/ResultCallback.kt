package com.bytedance.android.live.core.utils

/** Told the result of a load: the loaded object, or null when it failed. */
interface ResultCallback {
    fun onResult(result: Any?)
}

package com.bytedance.domino.preview

import android.content.Context
import android.content.ContextWrapper

object AppContextHolder {
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun isPlainContext(): Boolean {
        // True only when a context is set and it is not a ContextWrapper; a null context yields
        // false.
        return appContext?.run { this !is ContextWrapper } == true
    }
}

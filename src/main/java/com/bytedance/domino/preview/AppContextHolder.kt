package com.bytedance.domino.preview

import android.content.Context
import android.content.ContextWrapper

object AppContextHolder {
    @JvmField
    var appContext: Context? = null

    /** A preview runs on a plain (unwrapped) context, which then serves the resources. */
    val isInPreview: Boolean get() = isPlainContext()

    val previewCtx: Context? get() = appContext

    @JvmStatic
    fun isPlainContext(): Boolean {
        // True only when a context is set and it is not a ContextWrapper; a null context yields
        // false.
        return appContext?.run { this !is ContextWrapper } == true
    }
}

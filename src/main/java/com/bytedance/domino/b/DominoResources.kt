/*
 * Resolves Resources from the preview context while in preview, otherwise from
 * DominoBase.application, and fails if the chosen context is null. getColor2 and getString2 look
 * up ids through it.
 */
package com.bytedance.domino.b

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.bytedance.domino.DominoBase
import com.bytedance.domino.preview.AppContextHolder

fun Resources(): Resources {
    val ctx: Context
    ctx = if (AppContextHolder.isInPreview) {
        checkNotNull(AppContextHolder.previewCtx) { "previewCtx should be accessed only when isInPreview == true " }
    } else {
        requireNotNull(DominoBase.application) { "make sure you call Domino.install in your application" }
    }
    return ctx.resources
}

// Reads the requested colour resource.
fun getColor2(@ColorRes id: Int) : Int {
    return Resources().getColor(id)
}

/**
 * Resolves Resources again on every call before looking up the string.
 */
fun getString2(@StringRes value: Int) : String {
    return Resources().getString(value)
}

package com.bytedance.android.livesdk.utils

import android.content.Context

object DensityUtils {
    /** [dp] in pixels on the context's screen. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}

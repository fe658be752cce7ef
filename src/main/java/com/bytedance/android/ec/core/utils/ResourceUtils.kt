/*
 * Formats a string resource with the given arguments through the context.
 */
package com.bytedance.android.ec.core.utils

import android.content.Context

object ResourceUtils {
    object Strings {
        @JvmStatic
        fun getString(context: Context, resId: Int, vararg args: Any?): String = context.getString(resId, *args)
    }
}

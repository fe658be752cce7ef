package com.bytedance.domino.b

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** The resources the DSL's views read: the installed application's (see [Resources]). */
object DominoResources {
    fun resources(): Resources = Resources()

    fun getResources(): Resources = Resources()

    fun getString(@StringRes id: Int): String = getString2(id)

    @Suppress("DEPRECATION")
    fun color(@ColorRes id: Int): Int = Resources().getColor(id)
}

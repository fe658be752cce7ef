/*
 * Accepts a recycled view only if its class is exactly LinearLayout and its orientation is
 * HORIZONTAL, so vertical layouts do not match.
 */
package com.bytedance.domino.dsl

import android.view.View
import android.widget.LinearLayout

internal object HorizontalLayoutMatcher : (View) -> Boolean {
    override fun invoke(recycled: View): Boolean =
        recycled.javaClass == LinearLayout::class.java &&
            (recycled as LinearLayout).orientation == LinearLayout.HORIZONTAL
}

/*
 * Accepts a recycled view only when its runtime class is exactly HorizontalScrollView, so
 * subclasses do not match.
 */
package com.bytedance.domino.dsl

import android.view.View
import android.widget.HorizontalScrollView

internal object HorizontalScrollViewMatcher : (View) -> Boolean {
    override fun invoke(recycled: View): Boolean =
        recycled.javaClass == HorizontalScrollView::class.java
}

/*
 * Accepts a recycled view only when its runtime class is exactly GestureOverlayView, so subclasses
 * are rejected.
 */
package com.bytedance.domino.dsl

import android.gesture.GestureOverlayView
import android.view.View

internal object GestureOverlayViewMatcher : (View) -> Boolean {
    override fun invoke(recycled: View): Boolean =
        recycled.javaClass == GestureOverlayView::class.java
}

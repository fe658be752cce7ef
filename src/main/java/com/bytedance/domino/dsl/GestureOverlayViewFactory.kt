/*
 * Creates a GestureOverlayView, using the one-argument constructor when inflated is true and the
 * (context, null, 0) constructor otherwise.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.gesture.GestureOverlayView

internal object GestureOverlayViewFactory : (Context, Boolean) -> GestureOverlayView {
    override fun invoke(context: Context, inflated: Boolean): GestureOverlayView =
        if (inflated) GestureOverlayView(context) else GestureOverlayView(context, null, 0)
}

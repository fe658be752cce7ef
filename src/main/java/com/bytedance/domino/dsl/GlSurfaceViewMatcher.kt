/*
 * Matches a recycled view only if its class is exactly GLSurfaceView, not a subclass.
 */
package com.bytedance.domino.dsl

import android.opengl.GLSurfaceView
import android.view.View

internal object GlSurfaceViewMatcher : (View) -> Boolean {
    override fun invoke(recycled: View): Boolean =
        recycled.javaClass == GLSurfaceView::class.java
}

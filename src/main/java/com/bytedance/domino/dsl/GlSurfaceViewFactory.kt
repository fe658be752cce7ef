/*
 * Creates a GLSurfaceView from the given context through its one-argument constructor, whichever
 * value inflated has.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.opengl.GLSurfaceView

internal object GlSurfaceViewFactory : (Context, Boolean) -> GLSurfaceView {
    override fun invoke(context: Context, inflated: Boolean): GLSurfaceView =
        if (inflated) GLSurfaceView(context) else GLSurfaceView(context)
}

/*
 * Node for GLSurfaceView built on SurfaceViewTile and obtained through create with a key.
 */
package com.bytedance.domino.viewprops

import android.opengl.GLSurfaceView

class GLSurfaceViewNode<T : GLSurfaceView> protected constructor(key: String) : SurfaceViewTile<T>(key) {
    companion object {
        fun create(key: String): GLSurfaceViewNode<GLSurfaceView> = GLSurfaceViewNode(key)
    }
}

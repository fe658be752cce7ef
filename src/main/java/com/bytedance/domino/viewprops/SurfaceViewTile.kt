/*
 * Open SurfaceView tile on ViewProperty; create makes the SurfaceView-typed one, while subclasses
 * reach the protected constructor with their own type.
 */
package com.bytedance.domino.viewprops

import android.view.SurfaceView

/**
 * See [SurfaceView]
 */
open class SurfaceViewTile<T : SurfaceView> protected constructor(key: String) :
    ViewProperty<T>(key) {

    companion object {
        fun create(key: String) = SurfaceViewTile<SurfaceView>(key)
    }
}

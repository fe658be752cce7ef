/*
 * Treats GestureOverlayView as a FrameLayoutNode with FrameParams children. Instances come from
 * create because the constructor is protected.
 */
package com.bytedance.domino.viewprops

import android.gesture.GestureOverlayView
import com.bytedance.domino.layout.FrameParams

class GestureOverlayNode<T : GestureOverlayView> protected constructor(key: String) : FrameLayoutNode<T, FrameParams>(key) {
    companion object {
        fun create(key: String): GestureOverlayNode<GestureOverlayView> = GestureOverlayNode(key)
    }
}

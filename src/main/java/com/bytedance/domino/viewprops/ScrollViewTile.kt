/*
 * Tile for a ScrollView, handled as a frame layout node with FrameParams for its child; create
 * fixes the type to ScrollView.
 */
package com.bytedance.domino.viewprops

import android.widget.ScrollView
import com.bytedance.domino.layout.FrameParams

class ScrollViewTile<T : ScrollView> protected constructor(key: String) :
    FrameLayoutNode<T, FrameParams>(key) {

    companion object {
        fun create(key: String) = ScrollViewTile<ScrollView>(key)
    }
}

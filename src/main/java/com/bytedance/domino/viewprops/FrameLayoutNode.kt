/*
 * Open ViewGroupProxy base for FrameLayout views whose children use FrameParams. create builds the
 * plain FrameLayout variant from a key.
 */
package com.bytedance.domino.viewprops

import android.widget.FrameLayout
import com.bytedance.domino.layout.FrameParams
import com.bytedance.domino.proxy.ViewGroupProxy

open class FrameLayoutNode<T : FrameLayout, T2 : FrameParams>(key: String) : ViewGroupProxy<T, T2>(key) {
    companion object {
        fun create(key: String): FrameLayoutNode<FrameLayout, FrameParams> = FrameLayoutNode(key)
    }
}

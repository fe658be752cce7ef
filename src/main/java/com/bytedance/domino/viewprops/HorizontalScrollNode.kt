/*
 * Types HorizontalScrollView as a FrameLayoutNode whose children take FrameParams. create binds T
 * to HorizontalScrollView behind the protected constructor.
 */
package com.bytedance.domino.viewprops

import android.widget.HorizontalScrollView
import com.bytedance.domino.layout.FrameParams

class HorizontalScrollNode<T: HorizontalScrollView> protected constructor(key: String) : FrameLayoutNode<T,FrameParams>(key) {
    companion object{
        fun create(key:String):HorizontalScrollNode<HorizontalScrollView> = HorizontalScrollNode(key)
    }
}

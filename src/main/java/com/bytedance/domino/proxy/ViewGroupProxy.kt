package com.bytedance.domino.proxy

import android.view.ViewGroup
import com.bytedance.domino.layout.FrameParams
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.viewprops.ViewGroupProperty

/**
 * Base proxy for view groups whose children take [FrameParams].
 */
abstract class ViewGroupProxy<T : ViewGroup, P : FrameParams>(key: String) : ViewGroupProperty<T, P>(key) {
    /**
     * Children of this group always get FrameParams; final so subclasses cannot swap the params
     * type.
     */
    final override fun createParams(key: String): LayoutSpec = FrameParams(key)
}

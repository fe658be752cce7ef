package com.bytedance.domino.proxy

import android.view.ViewGroup
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.layout.RelativeParams
import com.bytedance.domino.viewprops.ViewGroupProperty

/**
 * Base proxy for view groups whose children take [RelativeParams].
 */
abstract class ViewGroupStackProxy<T : ViewGroup, P : RelativeParams>(key: String) : ViewGroupProperty<T, P>(key) {
    /**
     * Children of this group always get RelativeParams; final so subclasses cannot swap the params
     * type.
     */
    final override fun createParams(key: String): LayoutSpec = RelativeParams(key)
}

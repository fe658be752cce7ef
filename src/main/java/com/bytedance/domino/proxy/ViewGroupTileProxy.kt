package com.bytedance.domino.proxy

import android.view.ViewGroup
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.layout.LinearParams
import com.bytedance.domino.viewprops.ViewGroupProperty

/**
 * Base proxy for view groups whose children take [LinearParams].
 */
abstract class ViewGroupTileProxy<T : ViewGroup, P : LinearParams>(key: String) : ViewGroupProperty<T, P>(key) {
    /**
     * Children of this group always get LinearParams; final so subclasses cannot swap the params
     * type.
     */
    final override fun createParams(key: String): LayoutSpec = LinearParams(key)
}

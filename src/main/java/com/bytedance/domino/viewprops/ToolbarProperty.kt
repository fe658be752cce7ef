/*
 * Proxy for Toolbar as a ViewGroupProperty with the general LayoutSpec; create() builds one typed
 * to Toolbar under a key.
 */
package com.bytedance.domino.viewprops

import android.widget.Toolbar
import com.bytedance.domino.layout.LayoutSpec

class ToolbarProperty<T : Toolbar> protected constructor(key: String) :
    ViewGroupProperty<T, LayoutSpec>(key) {
    companion object {
        fun create(key: String) = ToolbarProperty<Toolbar>(key)
    }
}

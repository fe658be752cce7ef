/*
 * TabWidget tile, handled as a linear layout node with LinearParams for its tab children; create
 * fixes the type to TabWidget.
 */
package com.bytedance.domino.viewprops

import android.widget.TabWidget
import com.bytedance.domino.layout.LinearParams

class TabWidgetTile<T : TabWidget> protected constructor(key: String) :
    LinearLayoutNode<T, LinearParams>(key) {

    companion object {
        fun create(key: String) = TabWidgetTile<TabWidget>(key)
    }
}

/*
 * Open ViewGroupTileProxy for LinearLayout views with LinearParams children. The protected
 * constructor leaves create and subclasses as the ways to build one.
 */
package com.bytedance.domino.viewprops

import android.widget.LinearLayout
import com.bytedance.domino.layout.LinearParams
import com.bytedance.domino.proxy.ViewGroupTileProxy

open class LinearLayoutNode<T : LinearLayout, T2 : LinearParams> protected constructor(key: String) : ViewGroupTileProxy<T, T2>(key) {
    companion object {
        fun create(key: String): LinearLayoutNode<LinearLayout, LinearParams> = LinearLayoutNode(key)
    }
}

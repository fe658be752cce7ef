/*
 * TabHost tile, handled as a frame layout node with FrameParams, matching TabHost extending
 * FrameLayout; create fixes the type to TabHost.
 */
package com.bytedance.domino.viewprops

import android.widget.TabHost
import com.bytedance.domino.layout.FrameParams

class TabHostTile<T : TabHost> protected constructor(key: String) :
    FrameLayoutNode<T, FrameParams>(key) {

    companion object {
        fun create(key: String) = TabHostTile<TabHost>(key)
    }
}

/*
 * Tile for a RelativeLayout built on ViewGroupStackProxy, with RelativeParams as the layout
 * parameter type for its children; outside code must use create, which fixes both type parameters
 * to RelativeLayout and RelativeParams.
 */
package com.bytedance.domino.viewprops

import android.widget.RelativeLayout
import com.bytedance.domino.layout.RelativeParams
import com.bytedance.domino.proxy.ViewGroupStackProxy

class RelativeLayoutTile<T : RelativeLayout, P : RelativeParams> protected constructor(key: String) :
    ViewGroupStackProxy<T, P>(key) {

    companion object {
        fun create(key: String) = RelativeLayoutTile<RelativeLayout, RelativeParams>(key)
    }
}

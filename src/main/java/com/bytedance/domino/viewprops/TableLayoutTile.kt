/*
 * TableLayout tile, handled as a linear layout node because TableLayout extends LinearLayout; its
 * children take LinearParams, and create fixes the type.
 */
package com.bytedance.domino.viewprops

import android.widget.TableLayout
import com.bytedance.domino.layout.LinearParams

class TableLayoutTile<T : TableLayout> protected constructor(key: String) :
    LinearLayoutNode<T, LinearParams>(key) {

    companion object {
        fun create(key: String) = TableLayoutTile<TableLayout>(key)
    }
}

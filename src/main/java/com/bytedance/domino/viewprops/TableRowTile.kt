/*
 * TableRow tile, handled as a linear layout node with LinearParams for its cells; create fixes the
 * type parameter to TableRow.
 */
package com.bytedance.domino.viewprops

import android.widget.TableRow
import com.bytedance.domino.layout.LinearParams

class TableRowTile<T : TableRow> protected constructor(key: String) :
    LinearLayoutNode<T, LinearParams>(key) {

    companion object {
        fun create(key: String) = TableRowTile<TableRow>(key)
    }
}

/*
 * Tile for a SearchView, handled as a linear layout node with LinearParams, matching SearchView
 * extending LinearLayout; create fixes the type.
 */
package com.bytedance.domino.viewprops

import android.widget.SearchView
import com.bytedance.domino.layout.LinearParams

class SearchViewTile<T : SearchView> protected constructor(key: String) :
    LinearLayoutNode<T, LinearParams>(key) {

    companion object {
        fun create(key: String) = SearchViewTile<SearchView>(key)
    }
}

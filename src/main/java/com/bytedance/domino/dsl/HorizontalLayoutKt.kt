/*
 * Declares the HorizontalLayout DSL entry on XmlTileProxy. It passes getOrCreateTile, for the
 * given id, a block that resolves a LinearLayoutNode proxy named "HorizontalLayout" for the tile
 * through DslFactories.layoutFactory and runs the caller's render block on that proxy.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.domino.layout.LinearParams
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.viewprops.LinearLayoutNode

private val horizontalLayoutMatcher: (View) -> Boolean = HorizontalLayoutMatcher
private val horizontalLayoutFactory: (Context, Boolean) -> LinearLayout = HorizontalLayoutFactory

@DominoViewDslMarker
fun XmlTileProxy.HorizontalLayout(
        id: Int,
        render: LinearLayoutNode<LinearLayout, LinearParams>.() -> Unit
): Tile<LinearLayout> {
    return getOrCreateTile<LinearLayout>(id) { tile ->
        resolveProxy(tile, "HorizontalLayout", this, DslFactories.layoutFactory).render()
    }
}

/*
 * Adds a RecyclerView builder to XmlTileProxy. It gets or creates the tile for the given id, then
 * resolves a RecyclerViewBinder for that tile through recyclerViewResolver. Finally it runs the
 * caller's render block on the resolved binder.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.support.v7.recyclerview.RecyclerViewBinder
import com.bytedance.domino.tile.Tile

val recyclerViewResolver: (String) -> RecyclerViewBinder<RecyclerView> = RecyclerViewResolver

private val recyclerViewMatcher: (View) -> Boolean = RecyclerViewMatcher
private val recyclerViewFactory: (Context, Boolean) -> RecyclerView = RecyclerViewFactory

@DominoViewDslMarker
fun XmlTileProxy.RecyclerView(
    id: Int,
    render: RecyclerViewBinder<RecyclerView>.() -> Unit): Tile<RecyclerView> {
  // the second parameter of getOrCreateTile keeps its default value
  return getOrCreateTile<RecyclerView>(id) { tile: Tile<RecyclerView> ->
    this@RecyclerView.resolveProxy(tile, "androidx.recyclerview.widget.RecyclerView", this, recyclerViewResolver)
        .render()
  }
}

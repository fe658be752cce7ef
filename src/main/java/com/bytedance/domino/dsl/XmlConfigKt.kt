package com.bytedance.domino.dsl

import android.view.View
import android.widget.FrameLayout
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.tile.Tile

/** The proxy factory of xml tiles, for a tile rendered from code. */
fun defaultTileConfig(): (String) -> XmlTileProxy = HandlerRegistry.handlerFactory

/** The proxy factory of xml tiles, for a view built from code. */
fun defaultViewConfig(): (String) -> XmlTileProxy = HandlerRegistry.handlerFactory

/** The proxy of [tile] under [key], made by [factory] when the tile has none. */
fun <T : View, P : com.bytedance.domino.proxy.ViewProxy<T>> obtainTile(
    layoutDsl: LayoutDsl<*>,
    tile: Tile<T>,
    key: String,
    view: T,
    factory: (String) -> P
): P = layoutDsl.viewProxy(tile, key, view, factory)

/** The frame layout that holds a screen's content. */
@DominoViewDslMarker
fun LayoutDsl<*>.container(render: FrameProperties.() -> Unit): Tile<FrameLayout> = FrameLayout(0, render)

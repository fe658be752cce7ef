package com.bytedance.domino.dsl

import android.view.View
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.tile.Tile

/**
 * Inflates [layout] and binds the views found in it by id through the [XmlTileProxy] block.
 */
@DominoViewDslMarker
fun LayoutDsl<*>.Xml(layout: Int, render: XmlTileProxy.() -> Unit): Tile<View> =
    xmlTile(layout) { view, tile ->
        viewProxy(tile, "Xml", view, HandlerRegistry.handlerFactory).render()
    }

/*
 * Builds and wires tiles from the context's object pools. Each obtain function reuses a pooled
 * tile of its kind or creates a fresh one, then assigns its matcher, factory, render, context and
 * type or layout fields. initLayoutParams merges a tile's preset layout spec with a caller's
 * configure block and explicit sizes. destruct resolves any supported DSL receiver to its context,
 * tile listener and Android context.
 */
package com.bytedance.domino.data

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.domino.DominoImpl
import com.bytedance.domino.context.DominoContextImpl
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.ViewTileScope
import com.bytedance.domino.layoutparams.LayoutParamsProxy
import com.bytedance.domino.proxy.DslViewGroupProxy
import com.bytedance.domino.tile.GroupTile
import com.bytedance.domino.tile.SingleTile
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.tile.TileListener
import com.bytedance.domino.tile.XmlTile
import com.bytedance.domino.tile.layoutId
import com.bytedance.domino.context.singleTilePool
import com.bytedance.domino.context.groupTilePool
import com.bytedance.domino.context.xmlTilePool

@Suppress("UNCHECKED_CAST")
internal fun <P : LayoutParamsProxy> Tile<*>.obtainLayoutParamsInternal(key: String): P? {
    // A missing pool, or a pooled item that is not a P, yields null rather than throwing.
    return tileContext.pools[key]
            ?.acquire() as? P
}

@Suppress("UNCHECKED_CAST")
internal fun <T : View> DominoContextImpl.obtainSingle(
    viewType: Int,
    parentContext: Context,
    matcher: (View) -> Boolean,
    realFactory: (Context, Boolean) -> T,
    render: (T, Tile<T>) -> Unit
): SingleTile<T> =
    ((singleTilePool.acquire() as SingleTile<T>?) ?: SingleTile()).apply {
        // These fields are set whether the tile is fresh or pooled, so a reused tile takes on the
        // new matcher, factory and render.
        this.matcher = matcher
        this.realFactory = realFactory
        this.render = render
        this.tileContext = this@obtainSingle
        this.viewType = viewType
        this.parentContext = parentContext
    }


@Suppress("UNCHECKED_CAST")
internal fun <T : ViewGroup> DominoContextImpl.obtainGroup(
    viewType: Int,
    parentContext: Context,
    matcher: (View) -> Boolean,
    realFactory: (Context, Boolean) -> T,
    render: (T, Tile<T>) -> Unit
): GroupTile<T> =
    ((groupTilePool.acquire() as GroupTile<T>?) ?: GroupTile()).apply {
        this.matcher = matcher
        this.realFactory = realFactory
        // The render is cast unchecked from its T-typed form to the View-typed form assigned here.
        this.render = render as (View, Tile<View>) -> Unit
        this.tileContext = this@obtainGroup
        this.viewType = viewType
        this.parentContext = parentContext
    }


@Suppress("UNCHECKED_CAST")
internal fun <T : View, P : LayoutParamsProxy> Tile<T>.initLayoutParams(
    target: LayoutParamsProxy,
    width: Int,
    height: Int,
    render: (P.() -> Unit)?
) {
    target.elementContext = tileContext
    // ensure the preset values are configured to the real params
    layoutSpec?.let {
        // Spec sizes are copied first so that explicit width and height arguments further down can
        // override them.
        target.width = it.width
        target.height = it.height
    }
    // With both a caller block and a spec block, the combined block runs the spec's configure
    // first and the caller's second. With only one of them, that one is used, and with neither,
    // configure becomes null.
    val configure = render?.let {
        layoutSpec?.let { originSpec ->
            val combined: LayoutParamsProxy.() -> Unit = {
                originSpec.configure?.invoke(this)
                (it as LayoutParamsProxy.() -> Unit)(this)
            }
            combined
        } ?: it as LayoutParamsProxy.() -> Unit
    } ?: layoutSpec?.configure
    target.configure = configure
    // -16073505 marks a size that was not given
    if (width != -16073505) {
        // For example, width 100 over a spec width of 50 leaves target.width at 100, while an
        // ungiven width keeps 50.
        target.width = width
    }
    if (height != -16073505) {
        target.height = height
    }
}

internal fun DominoContextImpl.obtainXml(
    layoutId: Int,
    parentContext: Context,
    matcher: (View) -> Boolean,
    realFactory: (Context, Boolean) -> View,
    render: (View, Tile<View>) -> Unit
): XmlTile = (xmlTilePool.acquire() ?: XmlTile()).apply {
    // xmlTilePool yields XmlTile without a cast, and this tile gets a layoutId instead of a
    // viewType.
    this.layoutId = layoutId
    this.matcher = matcher
    this.realFactory = realFactory
    this.render = render
    this.tileContext = this@obtainXml
    this.parentContext = parentContext
}

internal fun LayoutDsl<*>.destruct(): Triple<DominoContextImpl, TileListener, Context> {
    // ViewTileScope receivers recurse through their parent tile until a DominoImpl or
    // DslViewGroupProxy is reached. Any other receiver throws.
    return when (this) {
        is DominoImpl -> {
            // The DominoImpl serves as its own tile listener.
            Triple(this.domContext, this, this.domContext.getContext())
        }
        is DslViewGroupProxy<*, *> -> Triple(
            (this.dominoContext as DominoContextImpl),
            this.requireTile(),
            this.view!!.context
        )
        is ViewTileScope -> {
            this.parentTile().destruct()
        }
        else -> {
            throw IllegalStateException()
        }
    }
}

/*
 * DSL helpers that turn a LayoutDsl receiver into tiles and view proxies. Each one destructures
 * the receiver, and when its listener is ready it returns an empty tile or EmptyViewProxy at once.
 * Otherwise groupTile and xmlTile obtain a tile from the context and bind it to the listener,
 * while viewProxy reuses, pools or builds a proxy for the tile.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.domino.context.ViewParentHolder
import com.bytedance.domino.data.destruct
import com.bytedance.domino.data.obtainGroup
import com.bytedance.domino.data.obtainXml
import com.bytedance.domino.proxy.EmptyViewProxy
import com.bytedance.domino.proxy.ViewProxy
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.tile.TileHolder

fun <T : ViewGroup> LayoutDsl<*>.groupTile(
        id: Int,
        matcher: (View) -> Boolean,
        realFactory: (Context, recycled: Boolean) -> T,
        render: (view: T, Tile<T>) -> Unit
): Tile<T> {
    val (context, listener, viewContext) = destruct()
    if (listener.isReady()) {
        return TileHolder.empty()
    }
    val tile = context.obtainGroup(id, viewContext, matcher, realFactory, render)
    listener.bind(tile)
    return tile as Tile<T>
}

fun LayoutDsl<*>.xmlTile(
        layout: Int,
        render: (view: View, Tile<View>) -> Unit
): Tile<View> {
    val (context, listener, viewContext) = destruct()
    if (listener.isReady()) {
        return TileHolder.empty()
    }
    // The tag marks the views this factory inflates, and the matcher below accepts only views that
    // carry the tag set to true.
    val tag = "domino:xml"
    val tile = context.obtainXml(layout, viewContext, {
        context.tileBinder.getTag(it, tag) == true
    }, { mContext, recycled ->
        val parentHolder = dominoContext.get<ViewParentHolder>(ViewParentHolder.ViewParentKey)
        val parent = parentHolder?.viewParent
        // The parent lets the inflater apply its layout params, while attachToRoot false keeps the
        // view from being added to it. The parent is null when no holder is found.
        LayoutInflater.from(mContext).inflate(layout, parent, false).also {
            context.tileBinder.setTagIfChanged(it, tag, true)
        }
    }, render)
    listener.bind(tile)
    return tile
}

@Suppress("UNCHECKED_CAST")
fun <T : View, P : ViewProxy<T>> LayoutDsl<*>.viewProxy(
        tile: Tile<T>,
        key: String,
        origin: T,
        factory: (key: String) -> P
): P {
    val (context, listener) = destruct()
    if (listener.isReady()) {
        return EmptyViewProxy as P
    }
    // A proxy the tile already holds is returned as it is, without a new attach. Only proxies
    // taken from the pool or built by the factory get attached.
    return tile.proxy?.let { it as P } ?: run {
        val pool = context.stringPools[key]
        (if (pool != null) {
            pool.acquire() as P? ?: factory(key)
        } else {
            factory(key)
        }).also {
            it.attach(context, tile, origin)
        }
    }
}

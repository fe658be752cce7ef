/*
 * Creates and reuses the child tiles of an XmlTile and the proxies for them. Child tiles are
 * cached in the XmlTile's childTiles by view type. Both getOrCreate methods reuse a cached tile by
 * setting a new renderer and refreshing it. Otherwise they obtain a new group tile or a new single
 * tile from the tile context, using a finder built by the XmlTile. A released XmlTile always
 * yields the empty tile. resolveProxy keeps a proxy already on the tile, or else takes one from
 * the key's pool or the factory and attaches it.
 */
package com.bytedance.domino.proxy

import android.view.View
import android.view.ViewGroup
import com.bytedance.domino.data.EffectApplier
import com.bytedance.domino.data.obtainGroup
import com.bytedance.domino.data.obtainSingle
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.tile.TileHolder
import com.bytedance.domino.tile.XmlTile
import com.bytedance.domino.viewprops.ViewProperty

/**
 * Proxy whose tile is an [XmlTile]; creates and caches child tiles by view type.
 */
class XmlTileProxy(key: String) : ViewProperty<View>(key) {

    /**
     * Throws ClassCastException if this proxy's tile is not an XmlTile.
     */
    private fun requireXmlTile(): XmlTile {
        return getTile() as XmlTile
    }

    fun <T : ViewGroup> getOrCreateTile(
        viewType: Int,
        viewHolder: ViewHolder<View>? = null,
        render: (T.(Tile<T>) -> Unit)
    ): Tile<T> {
        val xmlTile = requireXmlTile()

        // After release, no child tile is created or cached.
        if (xmlTile.released) {
            return TileHolder.empty()
        }

        val childTiles = xmlTile.childTiles
        // Both methods read and write the same map by viewType, so each viewType maps to one child
        // tile, whichever method created it.
        val cachedTile = childTiles[viewType] as? Tile<T>
        // Recycle the cached sub tile.
        if (cachedTile != null) {
            // The renderer is replaced before refresh, so the refresh runs the caller's current
            // render block.
            cachedTile.renderer = render
            cachedTile.refresh()
            return cachedTile
        }

        val tile = xmlTile.getTileContext().obtainGroup<T>(
            0,
            xmlTile.getAndroidContext(),
            EffectApplier.defaultFactory(),
            xmlTile.ContainerFinder(viewType, render, viewHolder) as (android.content.Context, Boolean) -> T,
            render
        )
        // Stored so the next call with this viewType takes the reuse path.
        childTiles[viewType] = tile as Tile<View>
        return tile as Tile<T>
    }

    fun <T : View, P : ViewProxy<T>> resolveProxy(
        tile: Tile<T>,
        key: String,
        origin: T,
        propsFactory: (String) -> P
    ): P {
        var viewPros = tile.proxy as? P
        if (viewPros == null) {
            val hostContext = getHostContext()
            val pool = hostContext.stringPools[key]
            // If the key has no pool, or acquire returns null, the factory builds a new proxy
            // under the same key.
            viewPros = (pool?.acquire() ?: propsFactory(key)) as P
            // Only a new or pooled proxy is attached. A proxy already on the tile is returned as
            // it is.
            viewPros.attach(hostContext, tile, origin)
        }

        return viewPros
    }

    fun <T : View> getOrCreateDataTile(
        viewType: Int,
        viewHolder: ViewHolder<View>? = null,
        render: (T.(Tile<T>) -> Unit)
    ): Tile<T> {
        val xmlTile = requireXmlTile()
        if (xmlTile.released) {
            return TileHolder.empty()
        }

        val childTiles = xmlTile.childTiles
        val cachedTile = childTiles[viewType] as? Tile<T>
        // Recycle the cached view tile.
        if (cachedTile != null) {
            cachedTile.renderer = render
            cachedTile.refresh()
            return cachedTile
        }

        val tile = xmlTile.getTileContext().obtainSingle<T>(
            0,
            xmlTile.getAndroidContext(),
            EffectApplier.defaultFactory(),
            xmlTile.ViewFinder(viewType, render, viewHolder) as (android.content.Context, Boolean) -> T,
            render
        )
        // Cached like getOrCreateTile, with a single tile from obtainSingle in place of a group
        // tile.
        childTiles[viewType] = tile as Tile<View>
        return tile
    }
}

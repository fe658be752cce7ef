/*
 * Exposes TileContext's pools of single views, view groups and container tiles, the first two cast
 * to ExpandablePool<Any>.
 */
package com.bytedance.domino.context

import com.bytedance.domino.data.ExpandablePool
import com.bytedance.domino.tile.ContainerTile

/** The context of one domino root: the tile context. */
typealias DominoContextImpl = TileContext

/**
 * The cast drops the element type, so callers must cast what they take back to View.
 */
@Suppress("UNCHECKED_CAST")
internal val TileContext.singleTilePool: ExpandablePool<Any> get() = getSingleTilePool<android.view.View>() as ExpandablePool<Any>

@Suppress("UNCHECKED_CAST")
internal val TileContext.groupTilePool: ExpandablePool<Any> get() = getGroupTilePool<android.view.ViewGroup>() as ExpandablePool<Any>

/**
 * Another name for singleTilePool; it reads the same pool.
 */
internal val TileContext.singlePool: ExpandablePool<Any> get() = singleTilePool

internal val TileContext.groupPool: ExpandablePool<Any> get() = groupTilePool

internal val TileContext.xmlTilePool: ExpandablePool<ContainerTile> get() = tilePool

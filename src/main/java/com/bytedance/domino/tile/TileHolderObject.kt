package com.bytedance.domino.tile

import android.view.View

/** Gives the shared empty tile, returned where nothing may be bound. */
object TileHolder {
    fun <T : View> empty(): Tile<T> = emptyTile()
}

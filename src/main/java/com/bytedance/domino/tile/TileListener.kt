/*
 * Declares a readiness check and a hook that receives a tile to bind.
 */
package com.bytedance.domino.tile

import android.view.View

interface TileListener {
    fun isReady(): Boolean
    fun <T : View> bind(tile: Tile<T>)
}

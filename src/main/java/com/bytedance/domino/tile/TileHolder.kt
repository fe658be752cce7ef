/*
 * Gives the shared EmptyTile.EMPTY instance, cast to the caller's view type.
 */
package com.bytedance.domino.tile

import android.view.View

@Suppress("UNCHECKED_CAST")
fun <T : View> emptyTile() = EmptyTile.EMPTY as Tile<T>

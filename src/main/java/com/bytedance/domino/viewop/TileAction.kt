/*
 * A queued step that detaches a tile; flush uses it to end a batch.
 */
package com.bytedance.domino.viewop

import com.bytedance.domino.tile.Tile

internal class TileAction(private val tile: Tile<*>) : ViewAction() {
    override fun execute() {
        tile.detach()
    }
}

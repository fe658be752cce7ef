package com.bytedance.domino.binding

import android.view.View
import com.bytedance.domino.tile.Tile

/**
 * A null tile makes release a no-op, so an unset binding can be released safely.
 * Releasing means the bound value changed: the tile renders again (it is not handed back to its pools).
 */
class TileBinding<T : View>(var tile: Tile<T>? = null) : Releasable {
    override fun release() {
        tile?.invalidate()
    }
}

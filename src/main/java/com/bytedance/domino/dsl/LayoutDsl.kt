package com.bytedance.domino.dsl

import android.view.View
import com.bytedance.domino.data.getLayoutParams
import com.bytedance.domino.data.initLayoutParams
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.tile.EmptyTile
import com.bytedance.domino.tile.Tile

@DominoViewDslMarker
interface LayoutDsl<P : LayoutSpec> : DominoContextProvider {

    /**
     * Create params
     *
     * @param key params key
     * @return a new layout spec for the key
     */
    fun createParams(key: String): LayoutSpec {
        return LayoutSpec(key)
    }

    /**
     * Applies size and the block to the tile's root layout params, creating them when missing.
     * The empty tile is returned untouched.
     */
    @DominoViewDslMarker
    fun <T : View> Tile<T>.applyLayout(
        width: Int,
        height: Int,
        block: (P).() -> Unit
    ): Tile<T> {
        // Compared by identity so the shared empty tile never gets layout params attached.
        if(this === EmptyTile.EMPTY){
            return this
        }
        // Reuses existing root params, so repeated applyLayout calls update one spec instead of
        // replacing it.
        var layoutParams: LayoutSpec? = getLayoutParams("domino:rootlayoutparams")

        if (layoutParams == null) {
            // Created through createParams so implementations can return their own spec subtype
            // for the key.
            layoutParams = createParams("domino:rootlayoutparams")
        }

        this.initLayoutParams(layoutParams, width, height, block)
        // Stored only after initialisation, so the tile never holds a half-set spec.
        this.setLayoutSpec(layoutParams)
        return this
    }
}

/*
 * Lets a DSL set child layout params for a view group and keeps the group's tile while attached.
 * Calling lparams on a child tile looks up params stored under this proxy's key, or creates them,
 * then fills in width, height and an optional transform typed as P, and binds them to the child.
 * attach stores the group tile after the base attach. detach clears it before the base detach.
 * requireTile works only between these two calls.
 */
package com.bytedance.domino.proxy

import android.view.View
import android.view.ViewGroup
import com.bytedance.domino.data.getLayoutParams
import com.bytedance.domino.data.initLayoutParams
import com.bytedance.domino.context.TileContext
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.tile.EmptyTile
import com.bytedance.domino.tile.GroupTile
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.tile.TileListener
import com.bytedance.domino.viewprops.ViewProperty

abstract class DslViewGroupProxy<T : ViewGroup, P : LayoutSpec>(key: String) :
    ViewProperty<T>(key),
    LayoutDsl<P> {

    private var cachedTile: TileListener? = null

    /**
     * Both supertypes declare createParams, so this picks the LayoutDsl default explicitly.
     */
    override fun createParams(key: String): LayoutSpec = super<LayoutDsl>.createParams(key)

    @DominoViewDslMarker
    fun <V : View> Tile<V>.lparams(
        width: Int,
        height: Int,
        transform: (P.() -> Unit)?
    ): Tile<V> {
        // The shared empty tile is handed back unchanged, so no params are ever bound to it.
        if (this === EmptyTile.EMPTY) return this

        // Params already stored under this group's key are reused, so calling lparams again
        // updates them instead of adding a second set.
        val params = this.getLayoutParams(this@DslViewGroupProxy.key)
            ?: createParams(this@DslViewGroupProxy.key)

        this.initLayoutParams<V, P>(params, width, height, transform)

        this.bind(params)
        return this
    }

    final override fun attach(context: TileContext, tile: Tile<T>, origin: T) {
        super.attach(context, tile, origin)
        // Cached only after the base attach has run.
        cachedTile = tile as GroupTile<T>
    }

    /**
     * Throws IllegalArgumentException before attach or after detach.
     */
    fun requireTile(): TileListener = requireNotNull(cachedTile)

    final override fun detach() {
        // Cleared first, so requireTile fails as soon as the base detach starts.
        cachedTile = null
        super.detach()
    }
}

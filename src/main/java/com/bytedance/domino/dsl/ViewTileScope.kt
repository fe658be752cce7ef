/*
 * Makes dominoContext default to the one from parentTile(), so nested scopes look it up through
 * their chain of parents.
 */
package com.bytedance.domino.dsl

import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.layout.LayoutSpec

interface ViewTileScope<P : LayoutSpec> : LayoutDsl<P> {
    override val dominoContext: DominoContext
        get() = parentTile().dominoContext

    fun parentTile(): LayoutDsl<*>
}

/*
 * Wraps a rendered Domino tree as a RecyclerView item. On each bind, it puts the item and its
 * position into the Domino context as ItemPosition and re-renders the tree.
 */
package com.bytedance.domino.ext.jedi.recyclerview

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.domino.DominoBase
import com.bytedance.domino.support.v7.ItemPosition
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder

/**
 * the view holder for jedi recyclerview
 */
class JediDominoViewHolder<T>(
        dominoView: View,
        private val Domino: DominoBase,
        override val factory: ViewModelProvider.Factory)
    : JediSimpleViewHolder<T>(dominoView) {
    val context get() = Domino.dominoContext
    override fun bindItem(item: T) {

    }

    override fun bindItem(item: T, position: Int, payloads: List<Any>) {

        val itemPosition = ItemPosition(this.itemPosition, item)
        context + itemPosition
        Domino.render()

    }

    /**
     * Registers this holder with the scope so that resolved connections can be grouped under its
     * holder key.
     */
    init {
        context.get(JediScopeContext)
                ?.scope?.holder = this
    }
}

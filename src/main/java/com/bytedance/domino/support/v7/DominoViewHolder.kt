/*
 * Wraps a Domino's root view as a RecyclerView holder and links the holder into that Domino's
 * scope.
 */
package com.bytedance.domino.support.v7

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.DominoBase

class DominoViewHolder(
    val domino: DominoBase
) : RecyclerView.ViewHolder(domino.getView()) {
    init {
        // hook ViewHolder for internal scope
        val scopeHolder = domino.dominoContext.get(ScopeHolder.Key)!!
        scopeHolder.scope.viewHolder = this
    }
}

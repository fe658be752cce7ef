/*
 * Adapts a LayoutDsl into DominoItemScope. The holder is attached after creation, and the adapter
 * position is read from it.
 */
package com.bytedance.domino.support.v7

import com.bytedance.domino.dsl.LayoutDsl

/**
 * internal scope signaling Adapter scope environment
 */
class ViewHolderScope internal constructor(private val actualScope: LayoutDsl<*>): DominoItemScope {

    override fun parentTile(): LayoutDsl<*> = actualScope

    var viewHolder: DominoViewHolder ?= null

    /**
     * Throws while viewHolder is null, as during the first render inside onCreateViewHolder,
     * before DominoViewHolder's init sets it.
     */
    override val adapterPosition: Int get() = viewHolder?.adapterPosition ?: throw IllegalArgumentException("do not call 'adapterPosition' in Holder root scope")
}

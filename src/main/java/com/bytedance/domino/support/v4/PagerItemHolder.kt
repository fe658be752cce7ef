/*
 * A context element that carries a page's position and item, keyed by its companion so the adapter
 * can find it in a Domino context. Equality and hash cover both fields, and a null item hashes to
 * 0.
 */
package com.bytedance.domino.support.v4

import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.DominoElement

class PagerItemHolder<out T>(
        val position: Int,
        val item: T
) : DominoElement(Companion) {

    public companion object Companion : DominoContext.Key.KeyBase<PagerItemHolder<*>>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PagerItemHolder<*>) return false

        if (this.position != other.position) return false
        if (this.item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + (item?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DominoPagerHolderMail(position=$position, item=$item)"
    }
}

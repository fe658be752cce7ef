/*
 * Context element carrying one adapter position and its item, found through the companion Key.
 * Equality and hashing use both values.
 */
package com.bytedance.domino.support.v7

import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.DominoElement

/**
 * 通过邮箱把对应的item和索引投递到私有领域
 */
class ItemPosition<T>(
    val position: Int
    ,val item: T) : DominoElement(Key) {
    companion object Key : DominoContext.Key.KeyBase<ItemPosition<*>>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ItemPosition<*>) return false

        if (position != other.position) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, position 2 with an item hash of 5 gives 67. A null item counts as 0.
        return position * 31 + (item?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DominoViewHolderMailStation(position=$position, item=$item)"
    }
}

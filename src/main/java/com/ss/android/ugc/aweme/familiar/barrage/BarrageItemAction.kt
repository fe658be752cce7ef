/*
 * An immutable value holding an action type, an item type code that defaults to 0, and optional
 * data, with text, hashing and equality all built from these three fields.
 */
package com.ss.android.ugc.aweme.familiar.barrage

class BarrageItemAction(@JvmField val type: String, @JvmField val itemType: Int = 0, @JvmField val data:Any? = null) {

    override fun toString(): String {
        return "BarrageItemAction(type=$type, itemType=$itemType, data=$data)"
    }

    /**
     * Mixes the three fields with the 31 multiplier and counts null data as 0, so two actions that
     * equals accepts always hash the same.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + itemType
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarrageItemAction) return false

        if (type != other.type) return false
        if (itemType != other.itemType) return false
        if (data != other.data) return false

        return true
    }
}

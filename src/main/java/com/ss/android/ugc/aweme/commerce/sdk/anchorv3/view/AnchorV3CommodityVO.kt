/*
 * Holds the image URLs of a commodity for the anchor view, with value equality over that one list;
 * each overridden method defers to PatchProxy when it reports isSupported.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.view

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.model.UrlModel

data class AnchorV3CommodityVO(@JvmField val commodityImages: List<UrlModel>? = emptyList()) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false,
            67111
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is AnchorV3CommodityVO) return false
        // A null list and an empty list compare unequal, because the default is emptyList but null
        // can still be passed explicitly.
        if (commodityImages != other.commodityImages) return false
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,
            67110
        )
        return if (result.isSupported) {
            // Null hashes to 0, while an empty list hashes to 1 under the List contract, which
            // keeps this consistent with equals above.
            result.result as Int
        } else commodityImages?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false,
            67112
        )
        return if (result.isSupported) result.result as String else "AnchorV3CommodityVO(commodityImages=$commodityImages)"
    }

}

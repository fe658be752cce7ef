package com.ss.android.ugc.aweme.commerce.sdk.store.adapter

import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

/**
 * Decides how the store result list diffs promotions, so it controls which rows rebind or animate
 * when the list is replaced.
 */
class StorePromotionDiffer : DiffUtil.ItemCallback<StorePromotion>() {
    override fun areItemsTheSame(oldItem: StorePromotion, newItem: StorePromotion): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 70108)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Identity is the product, so a product whose fields change stays the same row.
        return newItem.productId == oldItem.productId
    }

    override fun areContentsTheSame(oldItem: StorePromotion, newItem: StorePromotion): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 70107)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Contents compare the whole promotion, so any field change rebinds the row.
        return newItem == oldItem
    }

    companion object {
        // Hot-fix hook, set by Robust when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

package com.bytedance.android.shopping.store.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.android.shopping.store.dto.PromotionProduct

/**
 * Compares promotion products for list diffs. Identity uses full equals, while content uses only
 * productId.
 */
class StorePromotionDiffer : DiffUtil.ItemCallback<PromotionProduct>() {
    override fun areItemsTheSame(oldItem: PromotionProduct, newItem: PromotionProduct): Boolean {
        return newItem == oldItem
    }

    override fun areContentsTheSame(oldItem: PromotionProduct, newItem: PromotionProduct): Boolean {
        return newItem.productId == oldItem.productId
    }
}

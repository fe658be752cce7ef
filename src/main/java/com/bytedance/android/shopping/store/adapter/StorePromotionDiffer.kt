package com.bytedance.android.shopping.store.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.android.shopping.store.dto.PromotionProduct

/**
 * Compares promotion products for list diffs. Identity uses productId, while content uses full
 * equals.
 */
class StorePromotionDiffer : DiffUtil.ItemCallback<PromotionProduct>() {
    override fun areItemsTheSame(oldItem: PromotionProduct, newItem: PromotionProduct): Boolean {
        return newItem.productId == oldItem.productId
    }

    override fun areContentsTheSame(oldItem: PromotionProduct, newItem: PromotionProduct): Boolean {
        return newItem == oldItem
    }
}

package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

/**
 * Rows are matched by promotionId; two null ids count as equal.
 */
internal class CommodityDiffer : DiffUtil.ItemCallback<StorePromotion>() {
  override fun areItemsTheSame(pre: StorePromotion, post: StorePromotion): Boolean {
    return TextUtils.equals(pre.promotionId, post.promotionId)
  }

  override fun areContentsTheSame(pre: StorePromotion, post: StorePromotion): Boolean {
    // Contents count as the same only when the promotions are equal, so changes to other fields of
    // a promotion rebind its row.
    return pre == post
  }
}

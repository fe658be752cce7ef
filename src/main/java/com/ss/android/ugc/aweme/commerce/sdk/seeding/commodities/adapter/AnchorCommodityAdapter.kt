/*
 * Shows StorePromotion items as rows inflated from one commodity layout, and gives each new row
 * holder the optional click and action callbacks. The base adapter gets the parent lifecycle owner
 * and CommodityDiffer, which matches rows by promotion id and rebinds a row whenever the
 * promotions are not equal.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

class AnchorCommodityAdapter(
  parentLifecycleOwner: LifecycleOwner,
  private val onCommodityClick: ((item: StorePromotion) -> Unit)?,
  private val onCommodityAction: ((item: StorePromotion) -> Unit)?
) : JediBaseSingleTypeAdapter<StorePromotion>(
  parentLifecycleOwner, CommodityDiffer()
) {

  override fun onCreateViewHolder(
    parent: ViewGroup
  ): JediViewHolder<out JediStore, StorePromotion> {
    return AnchorCommodityViewHolder(
      inflate(parent, com.ss.android.ugc.aweme.commerce.sdk.R.layout.layout_commodity_pure_selection),
      onCommodityClick,
      onCommodityAction
    )
  }

  private fun inflate(parent: ViewGroup, resId: Int): View {
    // Passing false leaves the row detached while still using the parent's layout params, because
    // RecyclerView attaches rows itself.
    return LayoutInflater.from(parent.context).inflate(resId, parent, false)
  }
}

package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities.adapter

import android.view.View
import android.widget.TextView
import com.bytedance.android.ec.core.widget.PriceView
import com.bytedance.android.shopping.utils.PriceFormatter
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

/**
 * One of a video's commodities: its title and price. A tap on the row calls [onCommodityClick], on its
 * button [onCommodityAction]; either may be null.
 */
class AnchorCommodityViewHolder(
    itemView: View,
    private val onCommodityClick: ((item: StorePromotion) -> Unit)?,
    private val onCommodityAction: ((item: StorePromotion) -> Unit)?
) : JediSimpleViewHolder<StorePromotion>(itemView) {
    override fun bind(item: StorePromotion) {
        itemView.findViewById<TextView>(R.id.commodity_title).text = item.longTitle()
        itemView.findViewById<PriceView>(R.id.commodity_price).setPriceText(PriceFormatter.formatPrice(item.minPrice))
        itemView.setOnClickListener { onCommodityClick?.invoke(item) }
        itemView.findViewById<View>(R.id.commodity_action).setOnClickListener { onCommodityAction?.invoke(item) }
    }
}

package com.ss.android.ugc.aweme.commerce.sdk.store.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

/**
 * One row of the store's results: the promotion's title, price and sales. [seenIds], shared by the
 * adapter's rows, keeps the products shown so far in this session ([sessionId]).
 */
class StoreResultHolder(
    parent: ViewGroup,
    @JvmField val sessionId: String,
    private val seenIds: HashSet<String>
) : JediViewHolder<StoreResultHolder, StorePromotion>(
    LayoutInflater.from(parent.context).inflate(R.layout.store_result_item_layout, parent, false)
), f {
    override fun bindPayloads(payloads: MutableList<Any>) {
        val item = getItem()
        itemView.findViewById<TextView>(R.id.store_title).text = item.title
        itemView.findViewById<TextView>(R.id.store_price).text =
            itemView.context.getString(R.string.store_price, item.price / 100, item.price % 100)
        itemView.findViewById<TextView>(R.id.store_sale_or_good_source).text =
            itemView.context.getString(R.string.store_sales, item.sales)
        item.productId?.let { seenIds.add(it) }
    }
}

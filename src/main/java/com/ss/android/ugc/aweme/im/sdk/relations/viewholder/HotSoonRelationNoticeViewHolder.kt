/*
 * Shows a notice row in the select lists: it inflates its own layout, shows the notice text of a
 * RelationNoticeContact item, and hands taps to the adapter's listener as view type 1.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model.RelationNoticeContact
import com.ss.android.ugc.aweme.im.service.model.IMContact

/** A notice row among the contacts: only the notice's text. A tap is handed on as view type 1. */
class HotSoonRelationNoticeViewHolder(parent: ViewGroup) : BaseSelectViewHolder<IMContact>(
    LayoutInflater.from(parent.context).inflate(R.layout.im_item_relation_notice, parent, false)
) {
    private val noticeTv: TextView = itemView.findViewById(R.id.im_relation_notice)

    init {
        // The position is read at tap time, not at bind; with no listener set, a tap does nothing.
        itemView.setOnClickListener { onItemClickListener?.invoke(1, adapterPosition, it) }
    }

    override fun bind(item: IMContact, previous: IMContact?, position: Int) {
        // Any other item, or a notice with no text, leaves the text empty, which hides the line
        // below.
        noticeTv.text = (item as? RelationNoticeContact)?.notice
        noticeTv.visibility = if (noticeTv.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

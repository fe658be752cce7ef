/*
 * Draws the "more" cell at the end of the share panel's contact row. create inflates the same
 * head-item layout that the contact cells use. bind relabels that layout's name view and passes
 * taps to the view model, which runs the "more" action only when the contact it is given is a
 * MoreContact.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/** The "more" cell at the end of the share panel's row; a tap goes to the panel's view model. */
class SharePanelHeadMoreViewHolder(itemView: View, private val viewModel: SharePanelViewModel) : RecyclerView.ViewHolder(itemView) {
    private val name: TextView = itemView.findViewById(R.id.im_share_panel_head_name)

    fun bind(contact: IMContact) {
        // No avatar is loaded here, so the cell keeps whatever image the shared layout shows.
        name.setText(R.string.im_share_more)
        itemView.setOnClickListener { viewModel.onCellClick(contact) }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, viewModel: SharePanelViewModel) = SharePanelHeadMoreViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.im_share_panel_head_item, parent, false), viewModel)
    }
}

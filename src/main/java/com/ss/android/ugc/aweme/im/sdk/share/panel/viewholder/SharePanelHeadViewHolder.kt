/*
 * Draws one contact cell in the share panel's row. create inflates the head-item layout. bind
 * fills in the name and avatar and passes taps to SharePanelViewModel.onCellClick. onViewAttached
 * sets isAttached.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/** A contact of the share panel's row: avatar and name; a tap goes to the panel's view model. */
class SharePanelHeadViewHolder(itemView: View, private val viewModel: SharePanelViewModel) : RecyclerView.ViewHolder(itemView) {
    /** Whether the cell is on screen. */
    var isAttached = false
    private val avatar: AvatarImageView = itemView.findViewById(R.id.im_share_panel_head_avatar)
    private val name: TextView = itemView.findViewById(R.id.im_share_panel_head_name)

    fun bind(contact: IMContact, position: Int) {
        name.text = contact.displayName
        val model = contact.displayAvatar
        // When the avatar model is null or has no URLs, the placeholder is loaded instead, so a
        // recycled cell does not keep the last contact's picture.
        if (model?.urlList.isNullOrEmpty()) {
            RemoteImageLoader.load(avatar, R.drawable.im_relation_avatar_placeholder)
        } else {
            RemoteImageLoader.load(avatar, model)
        }
        // The listener is set again on each bind, so a tap reports the contact bound now and not
        // the one bound before the cell was recycled.
        itemView.setOnClickListener { viewModel.onCellClick(contact) }
    }

    fun onViewAttached() {
        isAttached = true
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, viewModel: SharePanelViewModel) = SharePanelHeadViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.im_share_panel_head_item, parent, false), viewModel)
    }
}

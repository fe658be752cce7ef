/*
 * Shows share-panel head contacts in a RecyclerView, choosing a "more" holder for MoreContact
 * entries and a regular head holder for every other contact, with both holders built around the
 * shared view model. Item types come from the runtime class of each list entry; binding then
 * dispatches on the holder's class, and attach and detach callbacks are forwarded only to regular
 * head holders.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ss.android.ugc.aweme.im.sdk.share.panel.empty.MoreContact
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewholder.SharePanelHeadMoreViewHolder
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewholder.SharePanelHeadViewHolder
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

class SharePanelHeadAdapter(
    private val viewModel: SharePanelViewModel
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_MORE = 2
    }

    /**
     * Created empty on first access, so the adapter shows no items until entries are put into this
     * list.
     */
    val contacts: List<IMContact> by lazy { mutableListOf<IMContact>() }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun getItemViewType(position: Int): Int {
        // For entries [contact, contact, MoreContact] this yields types 1, 1, 2.
        if (contacts[position] is MoreContact) return ITEM_TYPE_MORE
        return ITEM_TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var viewHolder: ViewHolder
        // Any type other than 2 falls back to the regular head holder.
        if (viewType != ITEM_TYPE_MORE) {
            viewHolder = SharePanelHeadViewHolder.create(parent, viewModel)
        } else {
            viewHolder = SharePanelHeadMoreViewHolder.create(parent, viewModel)
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (viewHolder) {
            is SharePanelHeadMoreViewHolder -> viewHolder.bind(contacts[position])
            is SharePanelHeadViewHolder -> viewHolder.bind(contacts[position], position)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? SharePanelHeadViewHolder)?.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? SharePanelHeadViewHolder)?.isAttached = false
    }
}

/*
 * Backs a RecyclerView with the given anchor list. The row count is the list's size, and each row
 * is the inflated panel item with nothing bound to it.
 */
package com.ss.android.ugc.aweme.commercialize.anchor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.commercialize.anchor.Anchor

/** The anchor panel's rows, one for each anchor; the anchor model carries nothing to bind. */
class AnchorListAdapter(
    private val anchorList: List<Anchor>,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<AnchorListAdapter.AnchorViewHolder>() {

    class AnchorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AnchorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_anchor_panel, parent, false))

    /**
     * Rows keep their inflated layout, so a recycled row looks the same as a new one.
     */
    override fun onBindViewHolder(holder: AnchorViewHolder, position: Int) {
    }

    /**
     * An empty list gives no rows.
     */
    override fun getItemCount() = anchorList.size
}

/*
 * Tells DiffUtil that no two Aweme entries match, so each list update treats every item as removed
 * and reinserted rather than moved or changed.
 */
package com.ss.android.ugc.aweme.detail.operators

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.feed.model.Aweme

class DetailAwemeDiffCallback : DiffUtil.ItemCallback<Aweme>() {

    override fun areItemsTheSame(oldItem: Aweme, newItem: Aweme) = false

    override fun areContentsTheSame(oldItem: Aweme, newItem: Aweme) = false

    override fun getChangePayload(oldItem: Aweme, newItem: Aweme): Any? = null
}

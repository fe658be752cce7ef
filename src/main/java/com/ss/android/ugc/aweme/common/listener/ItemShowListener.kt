package com.ss.android.ugc.aweme.common.listener

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.common.list.ListProperty

/** Told when a list row shows: an attached row counts as shown. */
interface ItemShowListener : ListProperty<RecyclerView.ViewHolder> {
    fun onItemShow(holder: RecyclerView.ViewHolder?)

    override fun onViewAttached(holder: RecyclerView.ViewHolder) = onItemShow(holder)
}

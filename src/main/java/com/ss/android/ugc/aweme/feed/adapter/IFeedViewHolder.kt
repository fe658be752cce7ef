package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

/** One page of a feed pager: its view and the item bound to it. */
interface IFeedViewHolder {
    fun getView(): View

    fun bind(aweme: Aweme?)

    /** The page became the shown one (true) or left the screen (false). */
    fun onSelectedChanged(selected: Boolean) {}

    fun unbind() {}
}

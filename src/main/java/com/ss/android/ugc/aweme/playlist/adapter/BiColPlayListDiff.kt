/*
 * Tells DiffUtil when two entries of a mixed list are the same item and when their contents match.
 * Each check first lets a Robust patch answer through changeQuickRedirect, and otherwise uses the
 * plain fallback.
 */
package com.ss.android.ugc.aweme.playlist.adapter

import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme

class BiColPlayListDiff : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(oldItem, newItem), this, changeQuickRedirect, false, 149159)
        return if (redirectTarget.isSupported) redirectTarget.result as Boolean else oldItem == newItem
    }


    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(oldItem, newItem), this, changeQuickRedirect, false, 149160)
        // Aweme pairs match by aid alone, so an Aweme that changed but kept its aid stays one item
        // and is then compared by equals in areContentsTheSame.
        return if (redirectTarget.isSupported) redirectTarget.result as Boolean else if (oldItem is Aweme && newItem is Aweme) oldItem.aid == newItem.aid else oldItem == newItem
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

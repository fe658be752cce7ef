/*
 * Tells DiffUtil how to match Aweme entries across list updates, comparing only aid in both checks
 * unless a patch redirect answers first.
 */
package com.ss.android.ugc.aweme.mix

import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.ObjectUtils
import com.ss.android.ugc.aweme.feed.model.Aweme

// Two awemes count as the same item and as having the same content when their ids match.
class AwemeDiff : DiffUtil.ItemCallback<Aweme>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun areItemsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
        // A redirect in changeQuickRedirect that reports support for this call supplies the
        // Boolean instead of the aid check.
        val result = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 139858)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            ObjectUtils.equalsNullSafe(oldItem.aid, newItem.aid)
        }
    }

    override fun areContentsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 139859)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // With only aid compared, an aweme whose other fields changed under the same aid
            // counts as unchanged, so DiffUtil dispatches no change for it.
            ObjectUtils.equalsNullSafe(oldItem.aid, newItem.aid)
        }
    }

}

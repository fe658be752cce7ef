/*
 * A DiffUtil item callback that compares two list items only with equals, both to decide whether
 * they are the same item and whether their contents match.
 */
package com.ss.android.ugc.aweme.base.arch

import androidx.recyclerview.widget.DiffUtil

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EqualsItemCallback<T> : DiffUtil.ItemCallback<T>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 56125)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            return oldItem == newItem
        }

    }

    /**
     * Identity also uses ==, so an item whose fields changed counts as a different item, and
     * DiffUtil reports a removal and an insertion rather than a change.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(oldItem, newItem), this, changeQuickRedirect, false, 56126)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            return oldItem == newItem
        }
    }
}

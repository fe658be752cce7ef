/*
 * Treats two items as the same item, and as having the same contents, exactly when equals returns
 * true.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adpater

import androidx.recyclerview.widget.DiffUtil

class EqualsItemCallback<T> : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}

/*
 * DiffUtil callback using equals for both checks, so a changed item diffs as a removal plus
 * insertion, never an update.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.base

import androidx.recyclerview.widget.DiffUtil

class EqualsItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    final override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    final override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}

package com.ss.android.ugc.aweme.profile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.feed.model.MixStruct

class Diff : DiffUtil.ItemCallback<MixStruct>() {
    override fun areItemsTheSame(oldItem: MixStruct, newItem: MixStruct) =
        oldItem.mixId == newItem.mixId

    /**
     * Compares the whole mix, so a changed mix with the same id is redrawn.
     */
    override fun areContentsTheSame(oldItem: MixStruct, newItem: MixStruct) =
        oldItem == newItem

}

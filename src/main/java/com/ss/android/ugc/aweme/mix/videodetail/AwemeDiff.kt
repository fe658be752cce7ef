/*
 * Tells DiffUtil how to match Aweme items when a list is updated. Both checks compare only the
 * aid, using a null-safe equality helper.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.base.utils.ObjectUtils
import com.ss.android.ugc.aweme.feed.model.Aweme

class AwemeDiff : DiffUtil.ItemCallback<Aweme>() {
    override fun areItemsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
        return ObjectUtils.equalsNullSafe(oldItem.aid, newItem.aid)
    }

    override fun areContentsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
        return ObjectUtils.equalsNullSafe(oldItem.aid, newItem.aid)
    }
}

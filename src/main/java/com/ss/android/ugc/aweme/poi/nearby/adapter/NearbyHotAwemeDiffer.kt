/*
 * Both checks compare only aid, so DiffUtil treats two awemes with equal aid as the same,
 * unchanged item and does not rebind it, whatever else differs.
 */
package com.ss.android.ugc.aweme.poi.nearby.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ss.android.ugc.aweme.feed.model.Aweme

class NearbyHotAwemeDiffer : DiffUtil.ItemCallback<Aweme>() {
    override fun areContentsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
        return newItem.aid == oldItem.aid
    }

    override fun areItemsTheSame(oldItem: Aweme, newItem: Aweme): Boolean {
        return newItem.aid == oldItem.aid
    }
}

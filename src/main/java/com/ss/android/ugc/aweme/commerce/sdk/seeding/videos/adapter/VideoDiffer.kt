/*
 * Decides list-update matches for Aweme items: both checks compare only aid, and TextUtils.equals
 * treats two null aids as equal.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import com.ss.android.ugc.aweme.feed.model.Aweme

class VideoDiffer : ItemCallback<Aweme>() {
    override fun areItemsTheSame(pre: Aweme, post: Aweme): Boolean {
        return TextUtils.equals(pre.aid, post.aid)
    }

    override fun areContentsTheSame(pre: Aweme, post: Aweme): Boolean {
        return TextUtils.equals(pre.aid, post.aid)
    }
}

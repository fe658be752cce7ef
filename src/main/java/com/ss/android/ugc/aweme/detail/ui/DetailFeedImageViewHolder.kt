/*
 * Shows an image post on the detail screen as a still picture. The cover gets the post's first
 * large image, and a change of selection runs nothing in this holder.
 */
package com.ss.android.ugc.aweme.detail.ui

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.feed.adapter.FeedHolderParams
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.feed.model.Aweme

/** An image post's page of the detail screen: its first image instead of a video, nothing plays. */
open class DetailFeedImageViewHolder(params: FeedHolderParams) : VideoViewHolder(params) {
    override fun bindCover(aweme: Aweme?) {
        val image = aweme?.imageInfos?.firstOrNull()?.labelLarge
        val cover = getView().findViewById<RemoteImageView>(R.id.feed_cover)
        // A missing post, image list, label, or URL list, or an empty URL list, all fall back to
        // the placeholder drawable.
        if (image?.urlList.isNullOrEmpty()) cover.setImageResource(R.drawable.cover_placeholder) else RemoteImageLoader.loadImage(cover, image)
    }

    override fun onSelectedChanged(selected: Boolean) {}
}

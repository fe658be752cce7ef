package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos.adapter

import android.view.View
import android.widget.TextView
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * One of a product's videos in the list of session [sessionId]: its cover and text. Each bind tells
 * [onVideoExposure] that the video shows; a tap calls [onVideoClick].
 */
class AnchorVideoViewHolder(
    itemView: View,
    @JvmField val sessionId: String,
    private val onVideoClick: (Aweme) -> Unit,
    private val onVideoExposure: (Aweme) -> Unit
) : JediViewHolder<AnchorVideoViewHolder, Aweme>(itemView) {
    override fun bindPayloads(payloads: MutableList<Any>) {
        val aweme = item
        RemoteImageLoader.bindImage(itemView.findViewById<RemoteImageView>(R.id.anchor_video_cover), aweme.video?.cover)
        itemView.findViewById<TextView>(R.id.anchor_video_desc).text = aweme.desc
        itemView.setOnClickListener { onVideoClick(aweme) }
        onVideoExposure(aweme)
    }
}

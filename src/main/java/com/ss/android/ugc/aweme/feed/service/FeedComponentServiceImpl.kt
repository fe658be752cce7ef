package com.ss.android.ugc.aweme.feed.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.ui.DetailFeedImageViewHolder
import com.ss.android.ugc.aweme.feed.adapter.FeedHolderParams
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The feed component: live and service items show in the feed's item view without playing; familiar
 * and story items play as videos (image items show their image).
 */
class FeedComponentServiceImpl : FeedComponentService {
    override fun createLiveFeedView(inflater: LayoutInflater, eventType: String, parent: ViewGroup): View =
        inflater.inflate(R.layout.item_feed, parent, false)

    override fun createLiveFeedViewHolder(view: View, listener: FeedEventListener<FeedEvent>, eventType: String, pageId: Long, fragment: Fragment): IFeedViewHolder =
        TextFeedViewHolder(view)

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View = inflater.inflate(R.layout.item_feed, parent, false)

    override fun createViewHolder(view: View): IFeedViewHolder = TextFeedViewHolder(view)

    override fun createFeedViewHolder(params: FeedHolderParams, withVideo: Boolean): IFeedViewHolder =
        if (withVideo) VideoViewHolder(params) else TextFeedViewHolder(params.view)

    override fun createFeedImageViewHolder(params: FeedHolderParams): IFeedViewHolder = DetailFeedImageViewHolder(params)

    override fun createStoryFeedListViewHolder(params: FeedHolderParams): IFeedViewHolder = VideoViewHolder(params)

    override fun createStoryListViewHolder(params: FeedHolderParams): IFeedViewHolder = VideoViewHolder(params)

    override fun createStoryViewHolder(params: FeedHolderParams, withVideo: Boolean): IFeedViewHolder = createFeedViewHolder(params, withVideo)

    /** Shows the item's author and description in the view's text views that it has; nothing plays. */
    private class TextFeedViewHolder(private val view: View) : IFeedViewHolder {
        override fun getView(): View = view

        override fun bind(aweme: Aweme?) {
            view.findViewById<TextView>(R.id.feed_author)?.text = aweme?.author?.nickname?.let { "@$it" }
            view.findViewById<TextView>(R.id.feed_desc)?.text = aweme?.desc
        }
    }
}

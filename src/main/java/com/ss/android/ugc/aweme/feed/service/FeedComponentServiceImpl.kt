package com.ss.android.ugc.aweme.feed.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.detail.ui.DetailFeedImageViewHolder
import com.ss.android.ugc.aweme.feed.adapter.DislikeLongPressListener
import com.ss.android.ugc.aweme.feed.adapter.FeedHolderParams
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.feedwidget.VideoLiveLivingWidget
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout

/**
 * The feed component: live and service items show in the feed's item view without playing (a live item's page
 * shows its live while selected); familiar
 * and story items play as videos (image items show their image).
 */
class FeedComponentServiceImpl : FeedComponentService {
    override fun createLiveFeedView(inflater: LayoutInflater, eventType: String, parent: ViewGroup): View =
        inflater.inflate(R.layout.item_feed, parent, false)

    override fun createLiveFeedViewHolder(view: View, listener: FeedEventListener<FeedEvent>, eventType: String, pageId: Long, fragment: Fragment): IFeedViewHolder =
        LiveFeedViewHolder(view, fragment, eventType)

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View = inflater.inflate(R.layout.item_feed, parent, false)

    override fun createViewHolder(view: View): IFeedViewHolder = TextFeedViewHolder(view)

    override fun createFeedViewHolder(params: FeedHolderParams, withVideo: Boolean): IFeedViewHolder =
        if (withVideo) VideoViewHolder(params) else TextFeedViewHolder(params.view)

    override fun createFeedImageViewHolder(params: FeedHolderParams): IFeedViewHolder = DetailFeedImageViewHolder(params)

    override fun createStoryFeedListViewHolder(params: FeedHolderParams): IFeedViewHolder = VideoViewHolder(params)

    override fun createStoryListViewHolder(params: FeedHolderParams): IFeedViewHolder = VideoViewHolder(params)

    override fun createStoryViewHolder(params: FeedHolderParams, withVideo: Boolean): IFeedViewHolder = createFeedViewHolder(params, withVideo)

    /** Shows the item's author and description in the view's text views that it has; nothing plays (no progress bar). */
    private open class TextFeedViewHolder(private val view: View) : IFeedViewHolder {
        override fun getView(): View = view

        override fun bind(aweme: Aweme?) {
            view.findViewById<TextView>(R.id.feed_author)?.text = aweme?.author?.nickname?.let { "@$it" }
            view.findViewById<TextView>(R.id.feed_desc)?.text = aweme?.desc
            view.findViewById<View>(R.id.feed_progress)?.visibility = View.GONE
        }
    }

    /** A live item: its text over its cover, the living widget's image, which shows the live while the page is the shown one; a long press opens its actions. */
    private class LiveFeedViewHolder(view: View, private val fragment: Fragment, private val eventType: String) : TextFeedViewHolder(view) {
        private val dataCenter = DataCenter.create(ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()), fragment)
        private val livingView = VideoLiveLivingWidget().createView(view.findViewById(R.id.feed_cover))
        init { (view as? LongPressLayout)?.setListener(DislikeLongPressListener(fragment.requireActivity())) }

        override fun bind(aweme: Aweme?) {
            super.bind(aweme)
            livingView.setDataCenter(dataCenter)
            livingView.bindParams(VideoItemParams().also {
                it.mAweme = aweme
                it.fragment = fragment
                it.mEventType = eventType
            })
        }

        override fun onSelectedChanged(selected: Boolean) {
            dataCenter.put(if (selected) "on_page_selected" else "on_page_unselected", null)
        }

        override fun unbind() = livingView.onUnbind()
    }
}

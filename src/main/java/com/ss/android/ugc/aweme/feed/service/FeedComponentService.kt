package com.ss.android.ugc.aweme.feed.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.adapter.FeedHolderParams
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener

/** Makes the views and holders of the feed's item types that the feed adapters take from the component (live, service, familiar and story items). */
interface FeedComponentService {
    fun createLiveFeedView(inflater: LayoutInflater, eventType: String, parent: ViewGroup): View

    fun createLiveFeedViewHolder(view: View, listener: FeedEventListener<FeedEvent>, eventType: String, pageId: Long, fragment: Fragment): IFeedViewHolder

    fun createView(inflater: LayoutInflater, parent: ViewGroup): View

    fun createViewHolder(view: View): IFeedViewHolder

    /** A video item's holder; without video ([withVideo] false) the item's view only shows its text. */
    fun createFeedViewHolder(params: FeedHolderParams, withVideo: Boolean = true): IFeedViewHolder

    fun createFeedImageViewHolder(params: FeedHolderParams): IFeedViewHolder

    fun createStoryFeedListViewHolder(params: FeedHolderParams): IFeedViewHolder

    fun createStoryListViewHolder(params: FeedHolderParams): IFeedViewHolder

    fun createStoryViewHolder(params: FeedHolderParams, withVideo: Boolean): IFeedViewHolder
}

/*
 * Bundles what a feed view holder needs when it is created: the item view, the host fragment, page
 * parameters, a play binder, a full-screen helper, touch and long-press listeners, the event type
 * and the feed id. VideoFeedDelegate passes it to its holder producer and reads its title touch
 * and long-press listeners for binding.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.controller.FeedItemBinder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.helper.FeedAllScreenHelper
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout

/**
 * All fields are read-only, and only label has a default (null), so callers may leave it out.
 */
class FeedHolderParams(
    val view: View,
    val listener: FeedEventListener<FeedEvent>,
    val fragment: Fragment,
    val tapTouchListener: View.OnTouchListener,
    val baseFeedPageParams: BaseFeedPageParams,
    val iHandlePlay: FeedItemBinder,
    val feedAllScreenHelper: FeedAllScreenHelper,
    val titleTouchListener: View.OnTouchListener,
    val onLongPressAwemeListener: LongPressLayout.LongPressListener,
    val eventType: String,
    val feedId: Long,
    val label: String? = null
)

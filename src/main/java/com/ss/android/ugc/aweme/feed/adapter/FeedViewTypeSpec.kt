package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.ss.android.ugc.aweme.app.constants.Constants

/**
 * A spec of a Feed view type having both view/holder creation and view type predicate
 *
 * For converting a type of feed item to existing view type
 */
open class FeedViewTypeSpec(
    /**
     * Type of view
     */
    @JvmField @Constants.FeedType val viewType: Int,
    /**
     * A predicate of checking which a feed item should be consumed as this feed view type
     */
    @JvmField val typePredicate: (FeedItemInfo) -> Boolean,
    /**
     * A function to create the view
     */
    @JvmField val viewProducer: (FeedViewParams) -> View,
    /**
     * A function to create a view holder to bind data to the created view
     */
    @JvmField val videoViewHolderProducer: (FeedHolderParams) -> IFeedViewHolder
)

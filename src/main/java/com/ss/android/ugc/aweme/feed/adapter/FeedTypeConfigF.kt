/*
 * Claims view type 13 for story awemes whose awemeType is not 2 and whose story group is null or
 * has an empty story list, building a story view holder over item_base_feed with false.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil

object FeedTypeConfigF : FeedViewTypeSpec(
    viewType = 13,
    // Story awemes whose story group carries no stories
    typePredicate = { it.aweme.awemeType != 2 && it.aweme.isStory && it.aweme.storyGroup?.storyList.isNullOrEmpty() },
    viewProducer = { it.inflater.inflate(R.layout.item_base_feed, it.parent, false) },
    videoViewHolderProducer = { FeedComponentServiceUtil.getFeedComponentService().createStoryViewHolder(it, false) }
)

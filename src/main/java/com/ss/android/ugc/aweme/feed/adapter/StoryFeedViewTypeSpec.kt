/*
 * Registers the story predicate, view producer and holder producer together under view type 12.
 */
package com.ss.android.ugc.aweme.feed.adapter

object StoryFeedViewTypeSpec: FeedViewTypeSpec(
    12,
    StoryFeedPredicate,
    StoryFeedViewProducer,
    StoryFeedViewHolderProducer
)

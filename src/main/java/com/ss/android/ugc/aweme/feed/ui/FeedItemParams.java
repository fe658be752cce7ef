package com.ss.android.ugc.aweme.feed.ui;

/** What a feed item hands the sub-views it builds, so they can reach back to it. */
public interface FeedItemParams {
}

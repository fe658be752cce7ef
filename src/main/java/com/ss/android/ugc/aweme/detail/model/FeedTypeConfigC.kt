package com.ss.android.ugc.aweme.detail.model

import com.ss.android.ugc.aweme.feed.model.Aweme

/** A source of the videos that a detail page pages through. */
interface FeedTypeConfigC {
    /** The videos loaded so far, in the order they show. */
    fun getAwemeList(): List<Aweme>
}

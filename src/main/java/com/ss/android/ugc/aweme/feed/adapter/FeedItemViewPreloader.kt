package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import android.view.View

/** Item views inflated ahead of need. Nothing in this build inflates ahead, so a page inflates its own. */
object FeedItemViewPreloader {
    @JvmStatic
    fun getPreloadedView(context: Context): View? = null
}

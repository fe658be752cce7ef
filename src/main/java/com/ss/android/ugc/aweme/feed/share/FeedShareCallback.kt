package com.ss.android.ugc.aweme.feed.share

import android.view.View

/**
 * Asked, as the feed item's no-network tip folds away, about each sibling view the tip had hidden
 * (with the visibility it had before): true keeps it hidden, false gives it its visibility back.
 */
interface FeedShareCallback {
    fun onItemClick(view: View, visibility: Int): Boolean
}

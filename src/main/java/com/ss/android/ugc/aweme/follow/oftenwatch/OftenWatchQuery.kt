/*
 * Contract for reading a video's often-watch progress and checking uid order.
 */
package com.ss.android.ugc.aweme.follow.oftenwatch

import com.ss.android.ugc.aweme.feed.model.Aweme

interface OftenWatchQuery {
    fun getOftenWatchState(aweme: Aweme?): WatchProgress
    fun isLastUid(uid: String): Boolean
}

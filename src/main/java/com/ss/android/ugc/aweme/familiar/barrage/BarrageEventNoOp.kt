/*
 * A stateless function object over FeedEvent that ignores every event passed to it.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import com.ss.android.ugc.aweme.feed.events.FeedEvent

object BarrageEventNoOp : (FeedEvent) -> Unit {
    override fun invoke(it: FeedEvent) {

    }
}

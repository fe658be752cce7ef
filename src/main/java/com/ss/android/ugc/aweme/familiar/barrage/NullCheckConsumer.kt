/*
 * Being an object, one instance serves every caller. invoke runs only the PatchProxy check and has
 * no other effect, whatever that check returns.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.events.FeedEvent

// Callback that accepts the event and does nothing with it.
object NullCheckConsumer : Function1<FeedEvent, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(feedEvent: FeedEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(feedEvent), this, changeQuickRedirect, false, 95447).isSupported) {
            return
        }
    }
}

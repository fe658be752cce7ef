/*
 * A Runnable that calls onCallback on the FeedAd it was built with and does nothing if that item
 * is null. A Robust patch on changeQuickRedirect can take over run instead.
 */
package com.ss.android.ugc.aweme.commerce.sdk.task

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commercialize.feed.FeedAd

class FeedCallbackRunnable(private val feedItem: FeedAd?) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                ),
                this,
                changeQuickRedirect,
                false,
                67741)
        if (patchRedirectResult.isSupported) return

        feedItem?.onCallback()
    }
}

/*
 * Feed widget that builds a NoNetworkFeedBottomView sharing the given FeedShareCallback, and sends
 * each data change from onChanged through dispatchData to eventReceiver.handleEvent.
 */
package com.ss.android.ugc.aweme.nonetopt.views

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetData
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AbsAsyncFeedWidget
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView
import com.ss.android.ugc.aweme.feed.share.FeedShareCallback

class NoNetworkFeedBottomWidget(private val feedShareService: FeedShareCallback) : AbsAsyncFeedWidget() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun dispatchData(data: WidgetData?){
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 144861).isSupported) return
        eventReceiver.handleEvent(data)
    }

    override fun createView(view: View): AsyncBaseVideoItemView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 144862)
        // When a redirect handles the call, its result is returned as the view and no new one is
        // built.
        if (result.isSupported) return result.result as AsyncBaseVideoItemView?

        return NoNetworkFeedBottomView(view, feedShareService)
    }

    override fun onChanged(data: Any?) {
        // A null value passes the cast; any non-null value that is not WidgetData throws
        // ClassCastException.
        dispatchData(data as WidgetData?)
    }
}

/*
 * Adapts a bottom video view to the async feed widget framework: createItemView supplies a
 * VideoBottomView for the given view, and every DataCenterEvent delivered to onChanged is passed
 * through handleEvent to that item view's onEvent.
 */
package com.ss.android.ugc.aweme.feed.ui.bottom.widget

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AbsAsyncFeedWidget
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView

class VideoBottomWidget : AbsAsyncFeedWidget() {
    companion object {

        @JvmField

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun handleEvent(dataCenterEvent: DataCenterEvent?) {
        // When a patch handles the call, the event is not forwarded.
        if (PatchProxy.proxy(
                arrayOf<Any?>(dataCenterEvent), this, changeQuickRedirect, false, 106166).isSupported) {
            return
        }

        itemView.onEvent(dataCenterEvent)
    }

    public override fun createItemView(view: View?): AsyncBaseVideoItemView {
        val proxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(view), this, changeQuickRedirect, false, 106167)
        val asyncBaseVideoItemView: AsyncBaseVideoItemView
        // A patch result replaces the default view and must be an AsyncBaseVideoItemView, or the
        // cast throws.
        if (proxy.isSupported) {
            asyncBaseVideoItemView = proxy.result as AsyncBaseVideoItemView
        } else {
            asyncBaseVideoItemView = VideoBottomView(view)
        }
        return asyncBaseVideoItemView
    }

    override fun onChanged(dataCenterEvent: DataCenterEvent?) {
        handleEvent(dataCenterEvent)
    }
}

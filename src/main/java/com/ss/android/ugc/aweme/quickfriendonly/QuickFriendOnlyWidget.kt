/*
 * Feed widget that provides the layout id and builds a QuickFriendOnlyView, passing on the feed
 * listener and detail panel it was constructed with. createView keeps the view it creates so that
 * getContentView can reach that view's content layout later. Until createView has run,
 * getContentView returns null.
 */
package com.ss.android.ugc.aweme.quickfriendonly

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.panel.DetailPanel
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

class QuickFriendOnlyWidget(
    private val feedDataProvider: FeedEventListener<FeedEvent>?,
    private val detailPanel: DetailPanel?
) : AbsFeedWidget() {

    var view: QuickFriendOnlyView? = null

    override fun createView(rootView: View): BaseVideoItemView? {
        val proxy = PatchProxy.proxy(arrayOf(rootView), this, changeQuickRedirect, false, 162389)
        if (proxy.isSupported) {
            return proxy.result as BaseVideoItemView?
        }
        // detailPanel is set right after construction; the view reads it only when logging or on
        // click, so it is in place before it is needed.
        return QuickFriendOnlyView(rootView, feedDataProvider).also {
            view = it
            it.detailPanel = detailPanel
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_quick_friend_only_tv

    fun getContentView() : View? {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 162393)
        // The content layout is a lateinit field set in the view's initView, so calling this after
        // createView but before initView throws.
        return if (proxy.isSupported) proxy.result as View? else view?.getContentLayoutView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

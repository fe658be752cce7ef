/*
 * Reacts to a notice view's action by adding the has-more header to the fans-detail list and
 * refreshing its adapter; dismissals do nothing.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.familiar.ui.HasMoreProperty

class NoticeViewListener(private val hasMore: HasMoreProperty, private val activity: FansDetailActivity)
    : NoticeView.NoticeActionCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onDismiss() {
    }

    override fun onAction() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 145176).isSupported) {
            return
        }
        activity.mHeaderAndFooterWrapper.addHeader(hasMore)
        // Refreshing the adapter after the header is added makes the list redraw with it.
        activity.mAdapter.notifyDataSetChanged()
    }
}

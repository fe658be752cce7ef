/*
 * Feed widget that works like the barrage widget but builds a FamiliarFollowView for the given
 * view, with its own layout resource from getLayoutId.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

class FamiliarFollowWidget : AbsFeedWidget() {

    override fun createView(view: View): BaseVideoItemView {
        // A supported PatchProxy result replaces the normal path, and that result must be castable
        // to BaseVideoItemView.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 96560)
        if (result.isSupported) {
            return result.result as BaseVideoItemView
        }
        return FamiliarFollowView(view)
    }

    override fun getLayoutId(): Int = 2131690595

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

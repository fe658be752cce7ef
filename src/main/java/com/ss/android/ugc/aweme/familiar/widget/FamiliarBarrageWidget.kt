/*
 * Feed widget that pairs a layout resource from getLayoutId with an item view: createView wraps
 * the given view in a FamiliarBarrageView and returns it as the BaseVideoItemView.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

class FamiliarBarrageWidget : AbsFeedWidget() {

    override fun createView(view: View): BaseVideoItemView {
        // When the PatchProxy check is supported, its result is cast to BaseVideoItemView and
        // returned in place of a new FamiliarBarrageView.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 96489)
        if (result.isSupported) {
            return result.result as BaseVideoItemView
        }
        return FamiliarBarrageView(view)
    }

    override fun getLayoutId(): Int = 2131690593

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Feed widget whose createView wraps the given view in a FamiliarUserInfoView and whose
 * getLayoutId names the layout that goes with it.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

class FamiliarUserInfoWidget : AbsFeedWidget() {

    override fun createView(view: View): BaseVideoItemView {
        // The PatchProxy check runs first; only when it is not supported is a new
        // FamiliarUserInfoView created.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 96603)
        if (result.isSupported) {
            return result.result as BaseVideoItemView
        }
        return FamiliarUserInfoView(view)
    }

    override fun getLayoutId(): Int = 2131690597

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

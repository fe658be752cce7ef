/*
 * Retries the recommend list: it switches the fragment's status view to loading and asks the
 * recommend middleware to refresh. LoadErrorHandler puts the same status view into its error
 * state.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RefreshClickListener(private val fragment: FindFriendsJediFragment) : View.OnClickListener {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 112965).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // 2131174563 is the fragment's status view
        (fragment.findCachedViewById(2131174563) as DmtStatusView).showLoading()
        fragment.recommendViewModel().recommendListMiddleware.refresh()
    }
}

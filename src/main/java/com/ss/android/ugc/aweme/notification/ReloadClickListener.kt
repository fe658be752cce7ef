/*
 * Click listener that records the click with the APM click agent and then asks the fans-detail
 * activity it holds to reload.
 */
package com.ss.android.ugc.aweme.notification

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReloadClickListener(private val activity: FansDetailActivity) :
        View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 145163).isSupported) {
            return
        }
        // Recording comes before the reload, and a patch that handles the click skips both.
        ClickAgent.onClick(view)
        activity.reload()
    }
}

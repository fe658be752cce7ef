/*
 * Click listener that records the click with the APM click agent and then closes the fans-detail
 * activity it was built with.
 */
package com.ss.android.ugc.aweme.notification

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FinishClickListener(private val activity: FansDetailActivity) :
        View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View) {
        // If a patch handles the click, neither the recording nor the finish happens.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 145162).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        activity.finish()
    }
}

/*
 * Click handler that reports each click to ClickAgent and then closes ExcludeActivity, unless
 * PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CloseClickListener internal constructor(private val activity: ExcludeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 176630).isSupported) {
            ClickAgent.onClick(view)
            // The isFinishing check keeps a repeated tap from calling finish again while the
            // activity is already closing.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

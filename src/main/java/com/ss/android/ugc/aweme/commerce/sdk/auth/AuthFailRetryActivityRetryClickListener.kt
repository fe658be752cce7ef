/*
 * Handles a click on the retry control of the auth-failure activity. The click goes to ClickAgent,
 * ClickTracker then records it, and finally the activity finishes; a PatchProxy result that
 * isSupported skips all three steps.
 */
package com.ss.android.ugc.aweme.commerce.sdk.auth

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.sdk.tracking.ClickTracker

class AuthFailRetryActivityRetryClickListener internal constructor(private val activity: AuthFailRetryActivity) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 67239
            ).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        ClickTracker.instance.trackClick()
        // This method only closes the screen after tracking and starts nothing else.
        activity.finish()
    }

}

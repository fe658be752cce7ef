/*
 * Closes the auth-failure retry activity when its view is clicked, after reporting the click to
 * ClickAgent; a PatchProxy result that isSupported skips both steps.
 */
package com.ss.android.ugc.aweme.commerce.sdk.auth

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AuthFailRetryActivityCloseClickListener internal constructor(private val activity: AuthFailRetryActivity) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 67240
            ).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        // finish only requests the close, and the system tears the activity down afterwards.
        activity.finish()
    }

}

/*
 * A stateless singleton click listener that only passes the clicked view to ClickAgent.onClick. It
 * skips even that when PatchProxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.relations

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 仅上报点击
 */
internal object TrackingClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 123997).isSupported) {
            ClickAgent.onClick(v)
        }
    }

    var changeQuickRedirect: ChangeQuickRedirect? = null
}

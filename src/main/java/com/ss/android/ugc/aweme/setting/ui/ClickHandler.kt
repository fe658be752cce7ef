/*
 * Adapts a Kotlin lambda to View.OnClickListener. Each click is first offered to PatchProxy, which
 * ends it when it reports isSupported; otherwise ClickAgent records the click before the wrapped
 * handler runs.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ClickHandler(private val handler: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 166843).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        handler.invoke(view)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Wraps a Kotlin lambda as a View.OnClickListener. Unless a patch handles the click, each click is
 * first reported to ClickAgent and then handed to the callback.
 */
package com.ss.android.ugc.aweme.feed.ui.compliance

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InvokeClickListener(private val callback: (View?) -> Unit) : View.OnClickListener {
    companion object {

        @JvmField

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 106180).isSupported) {
            return
        }
        // Reporting comes before the callback, so the click is recorded even if the callback
        // throws.
        ClickAgent.onClick(view)
        callback.invoke(view)
    }
}

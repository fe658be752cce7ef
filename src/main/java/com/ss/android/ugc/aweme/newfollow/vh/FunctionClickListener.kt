/*
 * Adapts a Kotlin function into a View.OnClickListener: each click is first reported to ClickAgent
 * and then handed to the callback.
 */
package com.ss.android.ugc.aweme.newfollow.vh

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 将点击事件转发给 callback
 */

class FunctionClickListener (
        private val callback: ((v: View?)->Unit)
): View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null

    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 144571).isSupported) return
        ClickAgent.onClick(v)
        // The view is passed through unchanged and may be null.
        callback.invoke(v)
    }
}

/*
 * Reports each click to ClickAgent, then asks the binder owner's callback to load more; nothing
 * loads when callback is null.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

internal class ErrorClickListener(private val binder: ErrorViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        binder.owner.callback?.loadMore()
    }
}

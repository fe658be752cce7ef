/*
 * Handles a tap on the close button. It records the click, hides the container, clears the main
 * animation's drawable and then tells the helper to close the decoration.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class CloseButtonClickListener(private val helper: InteractDecorationHelper) :
    View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(v),
                this,
                patch,
                false,
                105205
            ).isSupported
        ) {
            return
        }
        // ClickAgent.onClick receives the view before any state changes, even when the view is
        // null.
        ClickAgent.onClick(v)
        helper.containerLayout?.visibility = View.GONE
        helper.animationView?.setImageDrawable(null)
        helper.closeDecoration(true)
    }

}

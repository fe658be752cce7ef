/*
 * Turns a click into a confirm action on the owning ExcludeListFragment, after first reporting the
 * click to the APM click agent.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CompleteClickListener(private val fragment: ExcludeListFragment) : View.OnClickListener {

    // Hot-patch redirect used by Robust
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        // A supported patch result means a hot patch has taken over this click, so neither the
        // report nor the confirm runs.
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    v
                ), this, patchRedirect, false, 176687
            ).isSupported
        ) return
        ClickAgent.onClick(v)
        fragment.onConfirmClick()
    }
}

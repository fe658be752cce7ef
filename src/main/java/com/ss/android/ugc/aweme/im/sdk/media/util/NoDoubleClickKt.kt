/*
 * Extension that installs a click listener on a view: every click is reported to ClickAgent, but
 * block runs only when ClickFilter.isFastDoubleClick does not flag the click as a fast repeat.
 */
package com.ss.android.ugc.aweme.im.sdk.media.util

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.utils.ClickFilter

private var changeQuickRedirect: ChangeQuickRedirect? = null

fun View.setNoDoubleClickListener(block: (View) -> Unit) {
    if (PatchProxy.proxy(arrayOf(this, block), null, changeQuickRedirect, true, 121769).isSupported)
        return
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(clickedView: View) {
            if (PatchProxy.proxy(arrayOf(clickedView), this, changeQuickRedirect, false, 121768).isSupported)
                return
            ClickAgent.onClick(clickedView)
            // A filtered click is still counted by ClickAgent; it just never reaches block.
            if (!ClickFilter.isFastDoubleClick(clickedView)) {
                block(clickedView)
            }
        }
    })
}

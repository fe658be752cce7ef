/*
 * Reports each view click to ClickAgent and then asks the held edit activity to add an auto-keep
 * edit item. A registered Robust patch replaces both steps.
 */
package com.ss.android.ugc.aweme.im.sdk.detail

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class AppendNoticeClickListener(private val activity: GroupAnnouncementEditActivity) :
    View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        val proxy =
            PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 120023)
        if (proxy.isSupported) {
            return
        }
        ClickAgent.onClick(v)
        activity.addAutoKeepEditItem()
    }
}

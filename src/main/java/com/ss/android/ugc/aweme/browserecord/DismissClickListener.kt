/*
 * Click handler that closes the browse-record permission dialog.
 */
package com.ss.android.ugc.aweme.browserecord

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DismissClickListener(private val fragment: BrowseRecordPermissionDialogFragment) :
        View.OnClickListener {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 58057).isSupported) {
            return
        }
        // The click is handed to ClickAgent first, before dismiss starts tearing down the dialog.
        ClickAgent.onClick(v)
        fragment.dismiss()
    }
}

/*
 * Closes the group invite dialog when its close control is tapped, handing the click to ClickAgent
 * and then dismissing the dialog without touching any other dialog state.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GroupInviteDialogCloseClickListener(private val dialog: GroupInviteDialog) : View.OnClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }

    override fun onClick(v: View?) {
        // If this PatchProxy call reports isSupported, the method returns at once, so the click is
        // neither recorded nor does it dismiss the dialog.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 121222)
                .isSupported
        ) {
            return
        }
        ClickAgent.onClick(v)
        dialog.dismiss()
    }

}

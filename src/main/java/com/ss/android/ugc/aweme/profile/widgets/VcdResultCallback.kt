/*
 * Callback for a VCD action result that sets the notice to GONE when the action succeeded or was
 * dismissed. For any other outcome, with neither flag set, the notice is left as it is.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.vcd.ActionResult

class VcdResultCallback(
    private val noticeView: NoticeView
) : (ActionResult) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(actionResult: ActionResult) {
        if (PatchProxy.proxy(arrayOf<Any>(actionResult), this, changeQuickRedirect, false, 160961).isSupported) {
            return
        }
        if (actionResult.succeeded || actionResult.dismissed) {
            noticeView.setVisibility(View.GONE)
        }
    }
}

/*
 * Bolts continuation that shows a toast from the host context when the preceding task succeeded
 * with result 1. Any other result, a failed task or a patched call shows nothing, and Unit is
 * returned in every case.
 */
package com.ss.android.ugc.aweme.profile.widgets

import bolts.Continuation
import bolts.Task
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.TaskResultUtils

class ToastShowContinuation internal constructor(
    private val widget: BaseMyProfileGuideWidget
) : Continuation<Int, Any> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun then(task: Task<Int>): Any {
        if (!PatchProxy.proxy(arrayOf<Any>(task), this, changeQuickRedirect, false, 160887).isSupported && TaskResultUtils.isSuccessful(task)) {
            val num = task.result
            // The null check covers a successful task whose result is null.
            if (num != null && num == 1) {
                ToastBuilder.makeText(widget.hostContext(), 2131567026).show()
            }
        }
        return Unit
    }
}

/*
 * Handles the finish button by logging the finish event, checking the text in the unique-ID input,
 * and submitting it only when the check returns zero.
 */
package com.ss.android.ugc.aweme.profile.guide

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 完成按钮点击回调
 */
class SubmitClickListener constructor(private val fragment: ProfileGuideFillUniqueIdDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 156403).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        fragment.logFinishEvent()
        // Any non-zero result from checkUniqueId stops here, so the finish event is logged even
        // when nothing is submitted.
        if (fragment.checkUniqueId(fragment.mUniqueIdEdit.text.toString()) != 0) {
            //校验未通过，不继续
            return
        }
        fragment.submitUniqueId(false)
    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

}

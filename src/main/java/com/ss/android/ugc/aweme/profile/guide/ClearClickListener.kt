/*
 * Handles taps on the clear control of the unique-ID dialog. A tap outside edit mode only switches
 * the fragment into editing, and a tap while editing empties the input field.
 */
package com.ss.android.ugc.aweme.profile.guide

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 清空按钮点击回调
 */
class ClearClickListener constructor(private val fragment: ProfileGuideFillUniqueIdDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 156404).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        if (!fragment.isEditing) {
            fragment.startEditing()
            // Returning here keeps the current text on the tap that starts editing.
            return
        }
        fragment.mUniqueIdEdit.setText("")
    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

}

/*
 * Handles taps on the edit icon by entering edit mode on the fragment if it is not already
 * editing, then always setting the icon to a fixed drawable resource, whether or not editing had
 * already started.
 */
package com.ss.android.ugc.aweme.profile.guide

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 编辑图标点击回调
 */
class ImageToggleClickListener constructor(private val fragment: ProfileGuideFillUniqueIdDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 156405).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        if (!fragment.isEditing) {
            fragment.startEditing()
        }
        fragment.mEditIcon.setImageResource(2130842668)
    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

}

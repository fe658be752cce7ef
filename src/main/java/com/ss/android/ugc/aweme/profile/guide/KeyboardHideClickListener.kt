/*
 * Click handler that hides the soft keyboard attached to the fragment's unique-ID input after
 * ClickAgent records the click, leaving the input text and edit mode unchanged.
 */
package com.ss.android.ugc.aweme.profile.guide

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils

/**
 * 点击回调，处理输入框键盘
 */
class KeyboardHideClickListener constructor(private val fragment: ProfileGuideFillUniqueIdDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 156406).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        KeyboardUtils.hideKeyboard(fragment.mUniqueIdEdit)
    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

}

/*
 * Function object that copies the single Boolean held in a PropertyTuple1 onto a TextTitleBar's
 * back-icon setting.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object TitleBarBackIconSetter : Function2<TextTitleBar, PropertyTuple1<Boolean>, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(titleBar: TextTitleBar, useBackIcon: PropertyTuple1<Boolean>) {
        // A patch that claims the call returns before the setter, so the bar is left untouched.
        if (PatchProxy.proxy(arrayOf<Any>(titleBar, useBackIcon), this, changeQuickRedirect, false, 62210).isSupported) {
            return
        }
        titleBar.setUseBackIcon(useBackIcon.value)
    }
}

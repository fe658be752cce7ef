/*
 * Turns one integer experiment value into a keyboard flag, after PatchProxy gets the chance to
 * supply the answer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 控制从push进入时是否显示软键盘
 */
@ABKey(a = "im_show_soft_keyboard_strategy")
object ShowSoftKeyBoardFromPushExperiment {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group(a = true)
    const val ONLINE = 0

    @Group
    const val SHOW_SOFT_KEYBOARD = 1

    fun isShowKeyboard(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116573)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // ONLINE (0) is passed as the last argument; only SHOW_SOFT_KEYBOARD (1) returns true, so
        // 0, negative values or any unknown group such as 2 all return false.
        val value = b.a().a(ShowSoftKeyBoardFromPushExperiment::class.java, true, "im_show_soft_keyboard_strategy", 31744, ONLINE)
        return when (value) {
            SHOW_SOFT_KEYBOARD -> true
            else -> false
        }
    }
}

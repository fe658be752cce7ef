/*
 * Reads one integer experiment value and splits it into two independent flags: groups 2 and 3
 * select the new toast style, and groups 1 and 2 show the keyboard. Group 0 (ONLINE) and any value
 * outside 0 to 3 give false for both. Each method checks PatchProxy first and makes its own
 * b.a().a(...) call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 好友/群聊分享中的页面提示
 */
@ABKey(a = "im_share_toast_style_strategy")
object ShareCompleteToastExperiment {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 旧版样式，不显示键盘
     */
    @Group(a = true)
    const val ONLINE = 0
    /**
     * 旧版样式，显示键盘
     */
    @Group
    const val OLD_TOAST_STYLE_SHOW_KEYBOARD = 1
    /**
     * 新的toast样式，显示键盘
     */
    @Group
    const val NEW_TOAST_STYLE_SHOW_KEYBOARD = 2
    /**
     * 新的toast样式，不显示键盘
     */
    @Group
    const val NEW_TOAST_STYLE = 3

    /**
     * 是否是新的样式
     */
    fun isNewStyle(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116571)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // ONLINE is passed as the last argument; only 2 (NEW_TOAST_STYLE_SHOW_KEYBOARD) or 3
        // (NEW_TOAST_STYLE) yield true.
        val value = b.a().a(ShareCompleteToastExperiment::class.java, true, "im_share_toast_style_strategy", 31744, ONLINE)
        return value == NEW_TOAST_STYLE || value == NEW_TOAST_STYLE_SHOW_KEYBOARD
    }

    /**
     * 是否显示键盘
     */
    fun isShowKeyboard(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116570)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val style = b.a().a(ShareCompleteToastExperiment::class.java, true, "im_share_toast_style_strategy", 31744, ONLINE)
        // Example: value 2 gives true here and in isNewStyle, while 3 gives false here but true
        // there; the NEW_TOAST_STYLE branch and the else branch both return false.
        return when (style) {
            OLD_TOAST_STYLE_SHOW_KEYBOARD, NEW_TOAST_STYLE_SHOW_KEYBOARD -> {
                true
            }
            NEW_TOAST_STYLE -> {
                false
            }
            else -> {
                false
            }
        }
    }
}

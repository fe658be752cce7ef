/*
 * Decides from the "change_friends_to_message" A/B value whether a follow button should use the
 * message style. isDoubleFollowShowMessage is true only when ABTestManager returns 1, the MESSAGE
 * group. showMessage also requires its argument to equal 1. Either method returns a PatchProxy
 * result instead when that result is supported.
 */
package com.ss.android.ugc.aweme.following.ab

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "change_friends_to_message")
object FollowBtnStyleExperiment {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @Group(isDefault = true)
    const val FRIEND = 0
    @Group
    const val MESSAGE = 1

    private fun isDoubleFollowShowMessage(): Boolean {
        val changeQuickRedirect = FollowBtnStyleExperiment.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 109856)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // The fallback default is 0, the FRIEND group, so the message style stays off unless the
        // experiment assigns 1.
        if (ABTestManager.getInstance().getIntValue(FollowBtnStyleExperiment::class.java, true, "change_friends_to_message", 31744, 0) == 1) {
            return true
        }
        return false
    }

    fun showMessage(i: Int): Boolean {
        val changeQuickRedirect = FollowBtnStyleExperiment.changeQuickRedirect
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(i), this, changeQuickRedirect, false, 109857)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // For example, experiment value 1 with i = 1 gives true, while i = 2, or experiment value
        // 0, gives false.
        if (FollowBtnStyleExperiment.isDoubleFollowShowMessage() && i == 1) {
            return true
        }
        return false
    }
}

/*
 * Reports whether the privacy-hint enhancement is on, and lets PatchProxy override the result
 * before the experiment value is read.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 活跃状态隐私提示增强
 */
@ABKey(a = "user_active_privacy_hint_enhance")
object UserActivePrivacyHintExperiment {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group(a = true)
    const val DISABLED = 0

    @Group
    const val ENABLED = 1

    fun isEnabled(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116576)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // DISABLED (0) is passed as the last argument; the check is exact, so only 1 enables the
        // feature and any other integer, for example 2, counts as disabled.
        val value = b.a().a(UserActivePrivacyHintExperiment::class.java, true, "user_active_privacy_hint_enhance", 31744, DISABLED)
        return when (value) {
            ENABLED -> true
            else -> false
        }
    }

}

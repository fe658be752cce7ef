/*
 * Boolean experiment switch: unlike the integer experiments, its groups are false and true, and
 * isEnabled returns the value directly.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 活跃状态隐私提示 -- 测试模式
 */

@ABKey(a = "UserActivePrivacyHintTestMode")
object UserActivePrivacyHintTestMode {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group(a = true)
    const val DISABLED = false

    @Group
    const val ENABLED = true

    fun isEnabled(): Boolean {
       val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116577)
       if (result.isSupported) {
           return result.result as Boolean
       }
       // There is no mapping step: whatever Boolean b.a().a(...) returns is the answer, with
       // DISABLED (false) passed as its last argument. PatchProxy's result wins when it is
       // supported.
       return b.a().a(UserActivePrivacyHintTestMode::class.java, true, "UserActivePrivacyHintTestMode", 31744, DISABLED)
    }

}

/*
 * Derives whether login is required before recording by inverting the douyin_shoot_without_login
 * experiment flag. The result is exposed as a static value property, and a Robust patch may answer
 * first.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("douyin_shoot_without_login")
object NeedLoginInBeforeRecord {
    @Group(true)
    const val FALSE = false

    @Group
    const val TRUE = true

    @JvmStatic
    val value: Boolean
        get() {
            var PatchRedrect = changeQuickRedirect
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161523)
            if (result.isSupported) {
                // A patch result is returned as is, without the inversion applied below.
                return result.result as Boolean
            }
            // The experiment allows shooting without login, so login is needed when it is off
            return ABTestManager.getInstance().getBooleanValue(NeedLoginInBeforeRecord::class.java, true, "douyin_shoot_without_login", 31744, false) == false
        }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

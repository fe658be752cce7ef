/*
 * Reads the close_memory_profile_task A/B flag. The static value getter returns a supported
 * PatchProxy result when there is one, and otherwise the ABTestManager value.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("close_memory_profile_task")
object CloseMemoryProfileTask {

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    /**
     * The value getter reads this on every call rather than capturing it once, so assigning it
     * later changes what the next read does.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161345)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // The fallback false equals OPTIOIN_FALSE.
            return ABTestManager.getInstance()
                .getBooleanValue(CloseMemoryProfileTask::class.java, true, "close_memory_profile_task", 31744, false)
        }
}

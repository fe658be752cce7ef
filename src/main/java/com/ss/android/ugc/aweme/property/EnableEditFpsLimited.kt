/*
 * Supplies the Int A/B value for key edit_fps_limited. The static getter returns a supported
 * PatchProxy result, else the ABTestManager value.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("edit_fps_limited")
object EnableEditFpsLimited {

    /**
     * This is the only group and the default. -1 is repeated as the fallback passed to
     * getIntValue, so change both together.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTION_1 = -1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161375)
            if (result.isSupported) {
                // The payload must be an Int, or this cast throws.
                return result.result as Int
            }
            return ABTestManager.getInstance()
                .getIntValue(EnableEditFpsLimited::class.java, true, "edit_fps_limited", 31744, -1)
        }
}

/*
 * Reads the empty_creation_id_monitor A/B value as an Int, from a supported PatchProxy result if
 * present, otherwise from ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("empty_creation_id_monitor")
object EmptyCreationidMonitor {

    /**
     * CLOSE, 0, is the default group and the fallback literal in getIntValue below. OPEN is 1.
     */
    @JvmField
    @Group(isDefault = true)
    val CLOSE = 0

    @JvmField
    @Group
    val OPEN = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161365)
            if (result.isSupported) {
                // The Int is returned as is; nothing here limits it to the 0 or 1 of the declared
                // groups.
                return result.result as Int
            }
            return ABTestManager.getInstance()
                .getIntValue(EmptyCreationidMonitor::class.java, true, "empty_creation_id_monitor", 31744, 0)
        }
}

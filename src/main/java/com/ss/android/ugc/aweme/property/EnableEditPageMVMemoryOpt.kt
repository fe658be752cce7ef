/*
 * Reads the enable_edit_page_mv_memory_opt A/B flag as a Boolean, from a supported PatchProxy
 * result when present and otherwise from ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("enable_edit_page_mv_memory_opt")
object EnableEditPageMVMemoryOpt {

    /**
     * The default group, false, equals the fallback passed to getBooleanValue below. OPTIOIN_TRUE
     * is the other group.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161376)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // This runs only when the proxy result is unsupported. The class, key and fallback
            // here must stay in step with the annotations above.
            return ABTestManager.getInstance()
                .getBooleanValue(EnableEditPageMVMemoryOpt::class.java, true, "enable_edit_page_mv_memory_opt", 31744, false)
        }
}

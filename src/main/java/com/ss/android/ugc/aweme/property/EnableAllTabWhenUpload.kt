/*
 * Reads the enable_all_tab_when_upload A/B flag. The value getter returns a supported PatchProxy
 * result and otherwise the ABTestManager value, recomputed on each call.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("enable_all_tab_when_upload")
object EnableAllTabWhenUpload {

    /**
     * The default group is false, the same literal passed to getBooleanValue below.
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
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161368)
            if (result.isSupported) {
                // This is reached only when isSupported is true. The payload must be a Boolean, or
                // the cast throws.
                return result.result as Boolean
            }
            return ABTestManager.getInstance()
                .getBooleanValue(EnableAllTabWhenUpload::class.java, true, "enable_all_tab_when_upload", 31744, false)
        }
}

/*
 * Provides the async_init_vesdk A/B flag as a Boolean through a static getter that prefers a
 * supported PatchProxy result over ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("async_init_vesdk")
object EnableAsyncInitVesdk {

    @JvmField
    @Group
    val OPTIOIN_FALSE = false

    /**
     * The default group is true, and true is also the fallback in getBooleanValue below, so keep
     * them equal.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161369)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return ABTestManager.getInstance()
                .getBooleanValue(EnableAsyncInitVesdk::class.java, true, "async_init_vesdk", 31744, true)
        }
}

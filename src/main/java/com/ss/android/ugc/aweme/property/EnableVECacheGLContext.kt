/*
 * Exposes the integer experiment "enable_ve_cache_gl_context": getValue returns a supported
 * PatchProxy result as an Int, or else ABTestManager's int value with fallback 0.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_ve_cache_gl_context")
object EnableVECacheGLContext {
    /**
     * Groups are 0, the default and fallback, and 16; getValue returns whatever int the lookup
     * gives without checking it against these two.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTION_0 = 0
    @JvmField
    @Group
    val OPTION_16 = 16

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Int{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161445)
        if (result.isSupported) {
            // The supported result must be a non-null Int for this cast to succeed.
            return result.result as Int
        } else {
            return ABTestManager.getInstance().getIntValue(EnableVECacheGLContext::class.java, true, "enable_ve_cache_gl_context", 31744, 0)
        }
    }
}

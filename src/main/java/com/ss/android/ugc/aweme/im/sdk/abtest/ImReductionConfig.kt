/*
 * Exposes an integer reduction strategy and a default of 2. Each one first calls PatchProxy, and a
 * supported result replaces the normal value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object ImReductionConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val defaultStrategy by lazy { 2 }
    /**
     * Computed once, on first access, so either the PatchProxy result or the b.a().a(...) value is
     * kept for the object's lifetime.
     */
    val reductionStrategy: Int by lazy {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116446)
        if (result.isSupported) {
            result.result as Int
        } else {
            b.a().a(ImReductionExperiment::class.java, true, "im_reduction_strategy", 31744, 0)
        }
    }


    /**
     * Unlike reductionStrategy, this checks PatchProxy on every call; when not patched it returns
     * defaultStrategy, which is 2.
     */
    fun getDefaultValue(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116447)
        return if (result.isSupported) {
            (result.result as Int
                    )
        } else defaultStrategy
    }
}

/*
 * Reads the boolean experiment "enable_multi_publisher_scheduler" through getValue, which returns
 * a supporting Robust patch's result first and otherwise the ABTestManager value, passing false as
 * fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_multi_publisher_scheduler")
object EnableMultiPublisherScheduler {
    /**
     * FALSE is the same value given to getValueOrDefault as fallback, so keep the two equal.
     */
    @Group(true)
    const val FALSE: Boolean = false

    @Group
    const val TRUE: Boolean = true

    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableMultiPublisherScheduler.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161398)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableMultiPublisherScheduler::class.java,
            true,
            "enable_multi_publisher_scheduler",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

/*
 * Reports whether the is_long_duration_record_as_tab experiment is on, reading a boolean from
 * ABTestManager with false as the default.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("is_long_duration_record_as_tab")
object LongDurationRecordAsTab {
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        var PatchRedrect = changeQuickRedirect
        // The empty argument array and the null receiver fit a static method with no parameters. A
        // supported patch result skips the experiment read.
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161508)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ABTestManager.getInstance().getBooleanValue(LongDurationRecordAsTab::class.java, true, "is_long_duration_record_as_tab", 31744,
                false)
    }

    /**
     * This field is null by default. When a Robust patch is assigned here, PatchProxy can route
     * getValue through it.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

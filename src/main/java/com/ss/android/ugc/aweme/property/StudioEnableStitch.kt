/*
 * Exposes a boolean A/B switch for the stitch button, read through ABTestManager under
 * studio_enable_stitch.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 开关拍选页“合拍”按钮
 */
@ABKey("studio_enable_stitch")
object StudioEnableStitch {

    @Group
    const val OPTIOIN_TRUE : Boolean = true

    @Group(isDefault = true)
    const val OPTIOIN_FALSE : Boolean = false

    @JvmStatic
    fun getValue() : Boolean {
        // The false passed last repeats OPTIOIN_FALSE, the default group. Changing either one
        // requires changing the other.
        return ABTestManager.getInstance().getBooleanValue(StudioEnableStitch::class.java, true, "studio_enable_stitch", 31744, false)
    }

}

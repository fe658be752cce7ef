/*
 * Exposes a boolean A/B switch for the unified beauty entry, read through ABTestManager under
 * studio_enable_unified_beauty.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 拍摄页美型美妆面板美颜入口
 */
@ABKey("studio_enable_unified_beauty")
object StudioEnableUnifiedBeauty {

    @Group
    const val OPTIOIN_TRUE : Boolean = true

    @Group(isDefault = true)
    const val OPTIOIN_FALSE : Boolean = false

    @JvmStatic
    fun getValue() : Boolean {
        // The false passed last repeats OPTIOIN_FALSE, the default group, and the key literal must
        // match the @ABKey value exactly.
        return ABTestManager.getInstance().getBooleanValue(StudioEnableUnifiedBeauty::class.java, true, "studio_enable_unified_beauty", 31744, false)
    }

}

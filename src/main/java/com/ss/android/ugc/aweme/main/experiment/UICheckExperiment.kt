/*
 * Declares the integer groups 0, 1 and 2 of the "UI_CHECK" experiment and reads the assigned
 * value.
 */
package com.ss.android.ugc.aweme.main.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("UI_CHECK")
object UICheckExperiment {
    @Group(isDefault = true)
    const val DEFAULT = 0

    @Group
    const val GROUP1 = 1

    @Group
    const val GROUP2 = 2

    @JvmStatic
    fun result(): Int {
        return ABTestManager.getInstance().getIntValue(UICheckExperiment::class.java, true, "UI_CHECK", 31744, 0)
    }
}

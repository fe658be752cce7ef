/*
 * Reads the Int experiment value under key record_hardware_profile, with groups 1, 2 and 8,
 * falling back to HARD_CODE_LEVEL_BASELINE.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("record_hardware_profile")
object RecordHardwareProfile {

    @JvmStatic
    fun getValue(): Int {
        // The fallback is 1, not 0: the group values are 1, 2 and 8, with no 0.
        return ABTestManager.getInstance().getABValue(RecordHardwareProfile::class.java, true, "record_hardware_profile", 31744, HARD_CODE_LEVEL_BASELINE)
    }

    @Group(true)
    const val HARD_CODE_LEVEL_BASELINE = 1
    @Group
    const val HARD_CODE_LEVEL_MAIN = 2
    @Group
    const val HARD_CODE_LEVEL_HIGH = 8
}

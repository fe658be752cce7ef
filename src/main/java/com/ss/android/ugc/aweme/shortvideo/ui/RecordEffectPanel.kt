/*
 * Declares the groups of the tools_record_effect_panel experiment and reads its current string
 * value from ABTestManager.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("tools_record_effect_panel")
object RecordEffectPanel {
    @Group(isDefault = true)
    val RD = "record-effect-rd"

    @Group
    val CREATOR = "record-effect-creator"

    @Group
    val INTEGRATION_TEST = "record-effect-integration-test"

    @Group
    val AMAZING_ENGINE = "record-effect-amazing-engine"

    @Group
    val DEFAULT = "default"

    @JvmStatic
    fun getValue(): String {
        // Queries the string under the experiment key, passing RD, the group marked as default, as
        // the last argument.
        return ABTestManager.getInstance().getStringValue(RecordEffectPanel::class.java, true,
                "tools_record_effect_panel", 31744, RD);
    }
}

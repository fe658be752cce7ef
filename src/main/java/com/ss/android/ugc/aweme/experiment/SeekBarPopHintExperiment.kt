/*
 * Turns an integer experiment value into an on or off flag for a seek bar hint.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey(value = "process_bar_hint")
object SeekBarPopHintExperiment {
    @Group(isDefault = true)
    const val CONTROL_GROUP = 0

    @Group
    const val GROUP1 = 1

    @JvmStatic
    val isEnabled: Boolean
                get() {
                    // Only exactly 1 turns the hint on. The value 0, CONTROL_GROUP, gives false,
                    // and any other integer such as 2 also gives false.
                    return ABTestManager.getInstance().getIntValue(SeekBarPopHintExperiment::class.java, true, "process_bar_hint", 31744, CONTROL_GROUP) == GROUP1
                }
}

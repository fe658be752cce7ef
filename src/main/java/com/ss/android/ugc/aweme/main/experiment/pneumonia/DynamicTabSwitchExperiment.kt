/*
 * Declares the on/off groups of the "virus_tab_global_switch" experiment, with CLOSE (false) as
 * the default group.
 */
package com.ss.android.ugc.aweme.main.experiment.pneumonia

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "virus_tab_global_switch")
object DynamicTabSwitchExperiment {
    @Group(isDefault = true)
    const val CLOSE = false

    @Group
    const val OPEN = true
}

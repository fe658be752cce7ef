/*
 * Reads the boolean A/B flag "enable_long_press_menu_forward" on each access to isEnable.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("enable_long_press_menu_forward")
object ForwardShowInLongPressDialogExperiment {
    /**
     * The isDefault group is true. The other group is named SHOW_REVERSION but holds false. The
     * getter passes DEFAULT as its last argument.
     */
    @Group(isDefault = true)
    const val DEFAULT = true

    @Group
    const val SHOW_REVERSION = false

    @JvmStatic
    val isEnable: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(ForwardShowInLongPressDialogExperiment::class.java, true, "enable_long_press_menu_forward",31744, DEFAULT)
}

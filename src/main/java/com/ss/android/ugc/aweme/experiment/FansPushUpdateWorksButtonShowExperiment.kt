/*
 * Exposes the enable_fans_push_update_works_button_show experiment as a Boolean, with groups
 * DEFAULT (true) and DISABLE (false).
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("enable_fans_push_update_works_button_show")
object FansPushUpdateWorksButtonShowExperiment {

    /**
     * Queries ABTestManager on each call, and the last argument, true, equals DEFAULT, the group
     * marked true.
     */
    @JvmStatic
    fun enabled(): Boolean = ABTestManager.getInstance().getBooleanValue(FansPushUpdateWorksButtonShowExperiment::class.java, true, "enable_fans_push_update_works_button_show", 31744, true)

    @Group(true)
    const val DEFAULT = true

    @Group
    const val DISABLE = false
}

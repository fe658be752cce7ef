/*
 * Declares a boolean experiment whose default group is false, and reads its live value through
 * ABTestManager.
 */
package com.ss.android.ugc.aweme.main.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("reinforce_storage_management_reminder")
object ReinforceStorageManagementReminderExperiment {
    @Group(isDefault = true)
    const val CONTROL_GROUP = false
    @Group
    const val GROUP1 = true

    @JvmStatic
    fun isEnabled(): Boolean =
        ABTestManager.getInstance().getBooleanValue(
            ReinforceStorageManagementReminderExperiment::class.java,
            true,
            "reinforce_storage_management_reminder",
            31744,
            false
        )
}

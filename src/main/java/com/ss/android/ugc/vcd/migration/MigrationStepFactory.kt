/*
 * Turns a step number from MigrationSteps into a new fragment: 0, 1 and 2 give StopSyncFragment,
 * AuthHotsoonFragment and RelationAuthFragment.
 */
package com.ss.android.ugc.vcd.migration

import androidx.fragment.app.Fragment

object MigrationStepFactory {

    @JvmStatic
    fun createFragment(step: Int?): Fragment {
        // A null or unknown step, such as 3, fails here with IllegalArgumentException before the
        // when runs.
        if (step !in MigrationSteps.getSteps()) {
            throw IllegalArgumentException("Cannot create Fragment, unknown step $step")
        }
        return when (step) {
            0 -> StopSyncFragment()
            1 -> AuthHotsoonFragment()
            2 -> RelationAuthFragment()
            else -> throw IllegalArgumentException("Cannot create Fragment, unknown step $step")
        }
    }

}

/*
 * Holds the fixed set of valid migration step numbers, 0 through 2.
 */
package com.ss.android.ugc.vcd.migration

object MigrationSteps {

    @JvmStatic
    fun getSteps(): Set<Int> {
        return steps
    }

    private val steps = setOf(0, 1, 2)
}

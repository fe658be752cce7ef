/*
 * Reads the Int experiment value under key open_taken_in_same_optimize, whose three groups are the
 * constants 0, 1 and 2.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("open_taken_in_same_optimize")
object OpenTakenInSameOptimize {

    @Group(true)
    const val OPTION_0: Int = 0

    @Group
    const val OPTION_1: Int = 1

    @Group
    const val OPTION_2: Int = 2

    @JvmStatic
    fun getValue(): Int {
        // The fallback is given by name as OPTION_0, the @Group(true) constant, with value 0.
        return ABTestManager.getInstance().getABValue(OpenTakenInSameOptimize::class.java, true, "open_taken_in_same_optimize", 31744, OpenTakenInSameOptimize.OPTION_0)
    }
}

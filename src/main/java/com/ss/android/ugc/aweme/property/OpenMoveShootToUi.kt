/*
 * Reads the Boolean experiment flag under key open_move_shoot_to_ui; the two constants name the
 * groups false and true.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("open_move_shoot_to_ui")
object OpenMoveShootToUi {

    @Group(true)
    const val OPTIOIN_FALSE: Boolean = false

    @Group
    const val OPTIOIN_TRUE: Boolean = true

    @JvmStatic
    fun getValue(): Boolean {
        // The fallback is false, the value of the @Group(true) constant.
        return ABTestManager.getInstance().getABValue(OpenMoveShootToUi::class.java, true, "open_move_shoot_to_ui", 31744, false)
    }
}

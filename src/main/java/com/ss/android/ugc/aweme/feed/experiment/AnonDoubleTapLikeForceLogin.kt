/*
 * Exposes whether the anon_double_tap_like_force_login experiment is on, using an Int group read
 * from ABTestManager.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("anon_double_tap_like_force_login")
object AnonDoubleTapLikeForceLogin {

    @Group
    const val OFF = 0

    @Group(isDefault = true)
    const val ON = 1

    /**
     * True only when the value read equals 1 (ON); any other number counts as off.
     */
    @JvmStatic
    fun isEnabled(): Boolean = (getValue() == 1)

    /**
     * Passes 1 (ON) as the default argument, yet returns 0 (OFF) when the lookup throws.
     */
    private fun getValue(): Int {
        return try {
            ABTestManager.getInstance().getIntValue(AnonDoubleTapLikeForceLogin::class.java, true, "anon_double_tap_like_force_login", 31744, 1)
        } catch (e: Throwable) {
            0
        }
    }

}

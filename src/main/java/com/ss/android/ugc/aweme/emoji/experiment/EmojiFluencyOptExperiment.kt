/*
 * Reads the boolean flag stored under the "emoji_fluency_opt" key.
 */
package com.ss.android.ugc.aweme.emoji.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Whether the emoji panel's fluency work (its caches) is on. */
@ABKey(value = "emoji_fluency_opt")
object EmojiFluencyOptExperiment {
    @Group(true)
    const val DISABLE = false

    @Group
    const val ENABLE = true

    /**
     * When the experiment gives no value, this falls back to DISABLE (false), the group marked as
     * default.
     */
    @JvmStatic
    fun isEnable(): Boolean = ABTestManager.getInstance().getBooleanValue(
        EmojiFluencyOptExperiment::class.java, true, "emoji_fluency_opt", 31744, DISABLE
    )
}

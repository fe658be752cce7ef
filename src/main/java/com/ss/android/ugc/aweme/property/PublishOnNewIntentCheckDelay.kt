/*
 * Reads the Int experiment value under key publish_on_new_intent_check_delay, falling back to 0.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("publish_on_new_intent_check_delay")
object PublishOnNewIntentCheckDelay {
    @JvmStatic
    fun getValue(): Int {
        // The literal 0 matches DEFAULT, the only group declared.
        return ABTestManager.getInstance().getABValue(PublishOnNewIntentCheckDelay::class.java, true, "publish_on_new_intent_check_delay", 31744, 0)
    }

    @Group(true)
    const val DEFAULT = 0
}

/*
 * Reads the boolean A/B flag "forward_feed_description_workaround" on each access to isEnable.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("forward_feed_description_workaround")
object ForwardFeedDescriptionWorkaround {
    /**
     * Here the isDefault group is true and the other group, DISABLE, is false. DEFAULT (true) is
     * what the getter passes as its last argument.
     */
    @Group(isDefault = true)
    const val DEFAULT = true

    @Group
    const val DISABLE = false

    @JvmStatic
    val isEnable: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(ForwardFeedDescriptionWorkaround::class.java, true, "forward_feed_description_workaround",31744, DEFAULT)
}

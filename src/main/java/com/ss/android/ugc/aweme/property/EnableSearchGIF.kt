/*
 * Reads "enable_search_gif" as a Boolean via ABTestManager. OPTIOIN_FALSE carries the default mark
 * and OPTIOIN_TRUE is the other group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_search_gif")
object EnableSearchGIF {

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    /**
     * This is recomputed on every read. The trailing false equals the value of the default group.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableSearchGIF::class.java, true, "enable_search_gif", 31744, false)
}

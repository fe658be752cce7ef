/*
 * Maps the social-count and ignore-keep-alive experiment groups to a label display mode of 0, 1 or
 * 2, and exposes on/off views of that mode. Both groups are read once, when the object is
 * initialized, so later experiment changes are not seen through this object.
 */
package com.ss.android.ugc.aweme.experiment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object LabelDisplayMode {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private val socialCountGroup = UseSocialCountExperiment.get()
    private val ignoreKeepAliveGroup = IgnoreOtherKeepAlive.get()
    @JvmStatic
    val displayMode: Int
        get() = if (socialCountGroup == 0 && ignoreKeepAliveGroup == 0) {
            0
        } else if (socialCountGroup == 1 && ignoreKeepAliveGroup == 0) {
            1
        } else if (socialCountGroup == 1 && ignoreKeepAliveGroup == 1) {
            2
        } else 0
    @JvmStatic
    val displayModeValue: Int
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 94408)
            return if (patch.isSupported) {
                patch.result as Int
            } else if (displayMode > 0) {
                1
            } else 0
        }
    @JvmStatic
    val isDisplayModeOn: Boolean
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 94409)
            return if (patch.isSupported) {
                patch.result as Boolean
            } else displayMode > 0
        }
}

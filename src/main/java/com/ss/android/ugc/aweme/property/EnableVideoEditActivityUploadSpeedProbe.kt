/*
 * Exposes a boolean experiment flag, read from ABTestManager under the key
 * enable_video_edit_activity_upload_speed_probe, as a Kotlin property that Java sees as a static
 * getter. A Robust patch set in changeQuickRedirect may answer first. Otherwise the manager's
 * value is returned, with false as the fallback, which is also the value of the @Group(true)
 * constant.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_video_edit_activity_upload_speed_probe")
object EnableVideoEditActivityUploadSpeedProbe {
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    val value: Boolean
        get() {
            var PatchRedrect = changeQuickRedirect
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161452)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return ABTestManager.getInstance().getBooleanValue(EnableVideoEditActivityUploadSpeedProbe::class.java, true, "enable_video_edit_activity_upload_speed_probe", 31744,
                    false)
        }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

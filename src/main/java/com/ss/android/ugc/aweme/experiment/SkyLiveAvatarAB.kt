/*
 * Exposes the sky_live_avatar_opt boolean experiment; isCloseAvatarAnimate simply returns that
 * experiment's value.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "sky_live_avatar_opt")
object SkyLiveAvatarAB {
    @JvmField
    @Group(isDefault = true)
    val DEFAULT = false

    @JvmField
    @Group
    val OPEN = true
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val isCloseAvatarAnimate: Boolean
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 94542)
            // The flag is returned directly, so the OPEN group reads as true. False, which is also
            // the fallback when no value is set, matches the default group.
            return if (patch.isSupported) patch.result as Boolean else ABTestManager.getInstance().getBooleanValue(SkyLiveAvatarAB::class.java, true, "sky_live_avatar_opt", 31744, false)
        }
}

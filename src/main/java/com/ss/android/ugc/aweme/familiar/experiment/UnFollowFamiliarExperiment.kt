/*
 * Reports whether the barrage player is used by reading the boolean AB value keyed
 * enable_unfollow_familiar_bullet_screen, with true as the fallback, unless a PatchProxy redirect
 * supplies the result.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.jvm.JvmStatic

@ABKey("enable_unfollow_familiar_bullet_screen")
object UnFollowFamiliarExperiment {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @Group
    const val UN_USE = false
    /**
     * Marked as the default group, which agrees with the true default passed to getBooleanValue
     * below.
     */
    @Group(isDefault = true)
    const val USE = true

    @JvmStatic
    fun useBarragePlayer(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 95596)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The value is returned as is: true gives true and false gives false.
        if (ABTestManager.getInstance().getBooleanValue(UnFollowFamiliarExperiment::class.java, true, "enable_unfollow_familiar_bullet_screen", 31744, true)) {
            return true
        }
        return false
    }
}

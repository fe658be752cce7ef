/*
 * Provides the boolean experiment keyed "stick_top_music_after_click_music_sync_anchor"; getValue
 * checks PatchProxy with changeQuickRedirect first and reaches ABTestManager, with false as
 * fallback, only when that result is unsupported.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "stick_top_music_after_click_music_sync_anchor")
object EnableStickTopMusicAfterClickMusicSyncAnchor {
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false
    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    /**
     * Public and mutable; getValue passes its current value to PatchProxy on each call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161429)
        if (result.isSupported) {
            // The supported result must be a non-null Boolean for this cast to succeed.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableStickTopMusicAfterClickMusicSyncAnchor::class.java, true, "stick_top_music_after_click_music_sync_anchor", 31744, false)
        }
    }
}

/*
 * Reads the integer setting video_compose through SettingsManager, passing VALUE (70) as the
 * fallback. A Robust patch that reports the call supported supplies the result instead.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@SettingsKey
object VideoCompose {

    /**
     * This is the single source of the fallback handed to getIntValue below.
     */
    @Group
    val VALUE: Int = 70

    @JvmStatic
    fun getValue(): Int {
        val redirect = changeQuickRedirect
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            redirect,
            true,
            161710
        )
        if (result.isSupported) {
            // The cast assumes the patch returned an Int.
            return result.result as Int
        }
        return SettingsManager.getInstance().getIntValue(
            VideoCompose::class.java, "video_compose", VALUE
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

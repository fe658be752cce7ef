/*
 * Reads the integer setting video_commit through SettingsManager rather than the A/B manager,
 * passing VALUE (30) as the fallback. A Robust patch can replace the lookup by reporting the call
 * supported.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@SettingsKey
object VideoCommit {

    /**
     * This is a plain val rather than a const, and it is the only source of the fallback passed
     * below.
     */
    @Group
    val VALUE: Int = 30

    @JvmStatic
    fun getValue(): Int {
        val redirect = changeQuickRedirect
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            redirect,
            true,
            161709
        )
        if (result.isSupported) {
            // The cast assumes the patch returned an Int.
            return result.result as Int
        }
        return SettingsManager.getInstance().getIntValue(
            VideoCommit::class.java, "video_commit", VALUE
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

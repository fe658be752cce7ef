/*
 * Declares the two groups of the music_loader_mode experiment: CONTROL_GROUP (0), marked as the
 * default, and GROUP1 (1). getLoaderMode reports which group is active. It is static for Java
 * callers, and returns the patched value when the PatchProxy result reports isSupported.
 */
package com.ss.android.ugc.aweme.choosemusic.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("music_loader_mode")
object MusicLoaderExperiment {
    /**
     * 控制组.
     */
    @Group(isDefault = true)
    const val CONTROL_GROUP = 0

    /**
     * 实验组.
     */
    @Group
    const val GROUP1 = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getLoaderMode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 61560)
        if (result.isSupported) {
            return result.result as Int
        }
        // CONTROL_GROUP is passed as the default value, so a lookup with nothing configured yields
        // 0.
        return ABTestManager.getInstance().getIntValue(MusicLoaderExperiment::class.java, true, "music_loader_mode", 31744, CONTROL_GROUP)
    }
}

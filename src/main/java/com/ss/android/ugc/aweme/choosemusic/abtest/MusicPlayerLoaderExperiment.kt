/*
 * Names the groups of the music_player_loader_mode experiment and reads which one applies:
 * CONTROL_GROUP (0) is the default and GROUP1 (1) is the experiment. getPlayerLoaderMode is
 * exposed statically, and it gives way to a patched result whenever PatchProxy reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.choosemusic.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("music_player_loader_mode")
object MusicPlayerLoaderExperiment {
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
    fun getPlayerLoaderMode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 61561)
        if (result.isSupported) {
            return result.result as Int
        }
        // The final argument supplies CONTROL_GROUP as the default, so this returns 0 unless
        // another value is set.
        return ABTestManager.getInstance().getIntValue(MusicPlayerLoaderExperiment::class.java, true, "music_player_loader_mode", 31744, CONTROL_GROUP)
    }
}

/*
 * Callable that reads the show_yt_removed_toast int from the keva_repo_profile_component Keva repo
 * and returns it, or -1 when the key is absent.
 */
package com.ss.android.ugc.aweme.profile.widgets

import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

// Reads the one-shot toast flag and resets it once it has been seen as set.
class YtToastFlagReader internal constructor() : Callable<Int> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE = YtToastFlagReader()
    }

    override fun call(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 160886)
        val i: Int
        // A patched call returns the patch's value and neither reads nor writes the repo.
        if (result.isSupported) {
            i = result.result as Int
        } else {
            val repo = Keva.getRepo("keva_repo_profile_component")
            i = repo.getInt("show_yt_removed_toast", -1)
            // Only a 1 is reset. A stored 1 returns 1 and becomes 0, so the next call returns 0,
            // while 0 or -1 are returned without a write.
            if (i == 1) {
                repo.storeInt("show_yt_removed_toast", 0)
            }
        }
        return i
    }
}

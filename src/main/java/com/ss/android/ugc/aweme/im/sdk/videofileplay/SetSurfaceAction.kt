/*
 * Wraps setting a surface on a VideoFilePlayer's player as a no-argument function. The surface is
 * fixed at construction, while the player is read only when invoke runs, and a handled Robust
 * patch call skips it.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay

import android.view.Surface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SetSurfaceAction(private val videoFilePlayer: VideoFilePlayer,
                       private val surface: Surface) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 126116).isSupported) {
            return
        }
        videoFilePlayer.player.setSurface(surface)
    }

}

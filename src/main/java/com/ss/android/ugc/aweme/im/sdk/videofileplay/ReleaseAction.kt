/*
 * Wraps a release call on a VideoFilePlayer's player as a no-argument function. The player is
 * looked up only at invoke time, and a handled Robust patch call returns early.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ReleaseAction(private val videoFilePlayer: VideoFilePlayer) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 126106).isSupported) {
            return
        }
        videoFilePlayer.player.release()
    }
}

/*
 * Wraps a prepare call on a VideoFilePlayer's player as a no-argument function. The player is read
 * when invoke runs, and a Robust patch hook that handles the call skips it.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PrepareAction(private val videoFilePlayer: VideoFilePlayer) :()->Unit{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 126107).isSupported) {
            return
        }
        videoFilePlayer.player.prepare()
    }
}

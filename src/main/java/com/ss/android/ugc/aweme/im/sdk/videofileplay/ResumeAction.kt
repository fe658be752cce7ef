/*
 * Wraps a resume call on a VideoFilePlayer's player as a no-argument function. The player is
 * fetched when invoked, not when built, and a handled Robust patch call skips it.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ResumeAction(private val videoFilePlayer: VideoFilePlayer) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 126105).isSupported) {
            return
        }
        videoFilePlayer.player.resume()
    }
}

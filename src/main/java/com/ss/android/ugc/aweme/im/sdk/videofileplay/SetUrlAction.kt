/*
 * Wraps assigning a URL to a VideoFilePlayer's player url property as a no-argument function. The
 * URL is captured at construction, the player is read at invoke, and a handled Robust patch call
 * skips it.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SetUrlAction(private val videoFilePlayer: VideoFilePlayer,
                   private val url : String) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 126114).isSupported) {
            return
        }
        videoFilePlayer.player.url = url
    }

}

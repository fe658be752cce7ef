/*
 * A subscriber callback that passes each non-null emitted duration to
 * EditLyricStickerScene.updateLyricTime and ignores null emissions.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LyricTimeUpdater(private val scene: EditLyricStickerScene)
    : (com.bytedance.jedi.arch.IdentitySubscriber, Int?) -> Unit {

    override fun invoke(subscriber: IdentitySubscriber, duration: Int?) {
        // When a Robust patch handles the call, the patch does all the work and this body returns
        // at once.
        if (PatchProxy.proxy(arrayOf<Any?>(subscriber, duration), this, changeQuickRedirect, false, 206360).isSupported) return

        duration ?: return
        scene.updateLyricTime(duration)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

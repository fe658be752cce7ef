/*
 * A reducer that resets an EditCommentStickerState by copying it with n() as the first constructor
 * argument, unless a patch supplies the result.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.n
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Being an object, a single shared instance serves every reset, so it must keep no per-call state.
 */
object ResetStateAction : (EditCommentStickerState) -> EditCommentStickerState {
    override fun invoke(state: EditCommentStickerState): EditCommentStickerState {
        val proxy = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 204622)
        // only the first field is replaced; the second keeps its current value
        return if (proxy.isSupported) proxy.result as EditCommentStickerState
        else return state.copy(n())
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

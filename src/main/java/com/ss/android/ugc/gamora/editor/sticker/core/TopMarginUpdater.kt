/*
 * A subscriber callback that sets the top margin of one view in EditStickerScene to each emitted
 * value. It does nothing when the value is null or the view is missing.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import android.view.View
import android.view.ViewGroup
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TopMarginUpdater(private val scene: EditStickerScene)
    : (IdentitySubscriber, Int?) -> Unit {

    override fun invoke(subscriber: IdentitySubscriber, delta: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(subscriber, delta), this, changeQuickRedirect, false, 206020).isSupported) return

        delta ?: return

        val view: View = scene.findViewById(2131176369) ?: return
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        val margin = view.layoutParams as ViewGroup.MarginLayoutParams

        margin.topMargin = delta
        // Assigning the params back makes the view request a new layout, so the new margin takes
        // effect.
        view.layoutParams = margin
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

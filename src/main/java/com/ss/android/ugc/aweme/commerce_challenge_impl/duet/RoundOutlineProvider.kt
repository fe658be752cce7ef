/*
 * Gives a view an outline covering its full bounds with corners rounded to a fixed radius in
 * pixels. The view is clipped to this shape only if its clipToOutline is enabled.
 */
package com.ss.android.ugc.aweme.commerce_challenge_impl.duet

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RoundOutlineProvider(private val radius: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        if (PatchProxy.proxy(arrayOf(view, outline), this, patchRedirect, false, 71112).isSupported) {
            return
        }
        // The outline is rebuilt from the view's current width and height, so it follows size
        // changes when the outline is invalidated.
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}

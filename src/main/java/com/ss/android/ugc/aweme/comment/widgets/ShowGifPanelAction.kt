/*
 * Puts the status view into loading and makes sure the content view is visible.
 */
package com.ss.android.ugc.aweme.comment.widgets

import android.view.View
import com.bytedance.jedi.arch.IdentitySubscriber

class ShowGifPanelAction internal constructor(private val widget: SearchGifWidget) : (IdentitySubscriber) -> Unit {
    override fun invoke(state: IdentitySubscriber) {
        widget.statusView().showLoading()
        // Covers both INVISIBLE and GONE, since any value other than VISIBLE is changed.
        if (widget.contentView().visibility != View.VISIBLE) {
            widget.contentView().visibility = View.VISIBLE
        }
    }
}

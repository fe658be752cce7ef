/*
 * Handles a received GIF list by choosing the widget's empty state or its content view, depending
 * on whether the list has items.
 */
package com.ss.android.ugc.aweme.comment.widgets

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.comment.model.GifEmoji

class GifListResultHandler internal constructor(private val widget: SearchGifWidget) : (IdentitySubscriber, List<GifEmoji>) -> Unit {
    override fun invoke(state: IdentitySubscriber, result: List<GifEmoji>) {
        state.a(widget.viewModel()) { _ ->
            if (result.isEmpty()) {
                widget.showEmpty()
            } else {
                widget.statusView().showContent()
            }
        }
    }
}

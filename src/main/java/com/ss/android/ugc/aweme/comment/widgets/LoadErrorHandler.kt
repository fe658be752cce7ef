/*
 * Handles a failed GIF load by notifying the view model, then switching the status view to its
 * error state.
 */
package com.ss.android.ugc.aweme.comment.widgets

import com.bytedance.jedi.arch.IdentitySubscriber

class LoadErrorHandler internal constructor(private val widget: SearchGifWidget) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(state: IdentitySubscriber, error: Throwable) {
        widget.viewModel().onLoadFailed()
        widget.statusView().showError()
    }
}

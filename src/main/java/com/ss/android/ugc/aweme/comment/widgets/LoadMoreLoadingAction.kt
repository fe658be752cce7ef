/*
 * When invoked, switches the widget's adapter to its load-more loading state; the passed state is
 * not consulted.
 */
package com.ss.android.ugc.aweme.comment.widgets

import com.bytedance.jedi.arch.IdentitySubscriber

class LoadMoreLoadingAction internal constructor(private val widget: SearchGifWidget) : (IdentitySubscriber) -> Unit {
    override fun invoke(state: IdentitySubscriber) {
        widget.adapter().showLoadMoreLoading()
    }
}

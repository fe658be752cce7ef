/*
 * When given an error, puts the adapter back into its pull-up load-more state; the error itself is
 * not examined.
 */
package com.ss.android.ugc.aweme.comment.widgets

import com.bytedance.jedi.arch.IdentitySubscriber

class PullUpLoadMoreAction internal constructor(private val widget: SearchGifWidget) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(state: IdentitySubscriber, error: Throwable) {
        widget.adapter().showPullUpLoadMore()
    }
}

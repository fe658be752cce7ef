/*
 * Error callback that shows the fragment's error state. The throwable is ignored, and nothing
 * happens while statusView is null.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import com.bytedance.jedi.arch.IdentitySubscriber

class ErrorStatusHandler(private val fragment: MixVideoPlayDetailPageFragment) :
    (IdentitySubscriber, Throwable) -> Unit {
    override operator fun invoke(subscriber: IdentitySubscriber, error: Throwable) =
        fragment.statusView?.showError() ?: Unit
}

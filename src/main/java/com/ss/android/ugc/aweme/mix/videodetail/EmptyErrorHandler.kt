/*
 * Error callback that ignores both its subscriber and the throwable it receives.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import com.bytedance.jedi.arch.IdentitySubscriber

object EmptyErrorHandler : (IdentitySubscriber, Throwable) -> Unit {

    override operator fun invoke(subscriber: IdentitySubscriber, error: Throwable) {}
}

/*
 * Subscriber callback that ignores its argument and does nothing.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import com.bytedance.jedi.arch.IdentitySubscriber

object EmptySubscriberAction : (IdentitySubscriber) -> Unit {

    override fun invoke(subscriber: IdentitySubscriber) {}
}

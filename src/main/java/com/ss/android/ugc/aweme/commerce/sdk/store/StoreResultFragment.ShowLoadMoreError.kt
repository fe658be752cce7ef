/*
 * Error callback that ignores the subscriber and the Throwable and runs showPullUpLoadMore on the
 * fragment's adapter.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowLoadMoreError constructor(val fragment: StoreResultFragment) : (IdentitySubscriber, Throwable) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(subscriber, error),
            this,
            changeQuickRedirect, false, 69993
        )
        if (patch.isSupported) patch.result
        else {
            // The adapter is read on each call; when it is null, nothing happens and the error has
            // no visible effect.
            fragment.adapter?.showPullUpLoadMore()
        }
    }

}

/*
 * Loading callback that asks the fragment's adapter to show its load-more loading state, ignoring
 * the subscriber.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowLoadMoreLoading constructor(val fragment: StoreResultFragment) : (IdentitySubscriber) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(subscriber: IdentitySubscriber) {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(subscriber),
            this,
            changeQuickRedirect, false, 69992
        )
        if (patch.isSupported) patch.result
        else {
            // Because the adapter is read at call time, one assigned later is used, and a null one
            // makes this a no-op.
            fragment.adapter?.showLoadMoreLoading()
        }
    }

}

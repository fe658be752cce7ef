/*
 * Supplies a fresh, empty NextLiveData each time it is invoked. If a Robust patch is registered on
 * this object's own changeQuickRedirect field, the patch's result is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData

/**
 * Creates a new, empty live data.
 */
val DefaultLiveDataFactory = object : () -> NextLiveData<Any?> {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): NextLiveData<Any?> {
        val proxy =
            PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 119571)
        return if (proxy.isSupported) {
            proxy.result as NextLiveData<Any?>
        } else {
            NextLiveData()
        }
    }
}

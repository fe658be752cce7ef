/*
 * Singleton factory that returns a new, empty NextLiveData of Int on each call, unless a hot patch
 * supplies the instance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData

object ReadStateLiveDataFactory : () -> NextLiveData<Int> {
    // Robust hot-patch redirect
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): NextLiveData<Int> {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 117169)
        // A patched result is cast without checking its type argument, which is why the warning is
        // suppressed.
        return if (proxyResult.isSupported) {
            proxyResult.result as NextLiveData<Int>
        } else NextLiveData()
    }
}

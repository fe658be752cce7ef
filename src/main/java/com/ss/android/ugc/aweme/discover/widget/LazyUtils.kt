/*
 * Provides unsafeLazy, a Lazy factory that takes no lock. PatchProxy is checked first, and a
 * supported result supplies the Lazy in place of the built one.
 */
@file:JvmName("LazyUtils")

package com.ss.android.ugc.aweme.discover.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/** Creates a [Lazy] without synchronization. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(initializer), null, changeQuickRedirect, true, 90493)
    if (result.isSupported) {
        @Suppress("UNCHECKED_CAST")
        return result.result as Lazy<T>
    }
    // NONE mode takes no lock, so the value should be read from one thread only.
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

/*
 * Creates lazy values without locking, unless the proxy supplies its own Lazy instead.
 */
package com.ss.android.ugc.aweme.discover.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

@Suppress("UNCHECKED_CAST")
fun <T> lazyNone(function: () -> T): Lazy<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(function), null, changeQuickRedirect, true, 83468)
    if (result.isSupported) {
        return result.result as Lazy<T>
    }
    // NONE skips synchronization, so the value must only be read from one thread.
    return lazy(LazyThreadSafetyMode.NONE, function)
}

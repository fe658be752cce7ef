/*
 * Creates a Lazy that runs the initializer on first access, without any locking.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object LazyFactory {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> {
        // Static call, so no instance is passed. A supported PatchProxy result is returned
        // instead.
        val proxy = PatchProxy.proxy(arrayOf(initializer), null, changeQuickRedirect, true, 69526)
        if (proxy.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxy.result as Lazy<T>
        }
        // With NONE mode, concurrent first reads from several threads may run the initializer more
        // than once.
        return lazy(LazyThreadSafetyMode.NONE, initializer)
    }
}

@file:JvmName("LazyUtils")

package com.bytedance.android.live.search.impl.search.viewmodel

/** Creates a [Lazy] without synchronization. */
fun <T> lazy(initializer: () -> T): Lazy<T> {
    // No synchronization means the initializer may run more than once if first read from several
    // threads; use only from one thread.
    return kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
}

/*
 * Wraps an initializer in a lazy value with no locking, for single-thread use.
 */
package com.ss.android.ugc.aweme.discover.ui

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

fun <T> lazyNone(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

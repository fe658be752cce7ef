/*
 * Wraps a factory in a lazy value with no locking, for single-thread use.
 */
package com.ss.android.ugc.aweme.discover.ui

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

fun <T> lazyFactory(factory: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, factory)
}

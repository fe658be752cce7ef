/*
 * Builds Kotlin lazy values with no synchronization, so initialization isn't thread-safe.
 */
package com.ss.android.ugc.aweme.challenge.ui

internal fun <T> createLazy(function: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, function)
}

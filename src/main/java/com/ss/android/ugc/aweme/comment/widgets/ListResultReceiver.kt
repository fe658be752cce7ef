/*
 * Supplies a no-op list handler that accepts any state and list.
 */
package com.ss.android.ugc.aweme.comment.widgets

/**
 * Ignores the received list.
 */
object ListResultReceiver : (Any?, List<@JvmSuppressWildcards Any>) -> Unit {
    override fun invoke(state: Any?, result: List<@JvmSuppressWildcards Any>) {
    }
}

/*
 * Single-method callback invoked when a bound resource must be released.
 */
package com.bytedance.domino.binding

interface Releasable {
    fun release()
}

/*
 * A single shared no-argument function whose invocation does nothing.
 */
package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

internal object HotSpotMainViewModelNoOp : () -> Unit {
    override fun invoke() {
    }

}

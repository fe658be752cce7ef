/*
 * Float-and-Boolean callback that ignores both arguments and does nothing.
 */
package com.ss.android.ugc.aweme.poi.nearby.widget

internal object NoopFloatBoolListener : Function2<Float, Boolean, Unit> {
    override fun invoke(p1: Float, p2: Boolean) {
        // no-op
    }
}

package com.bytedance.domino.data

/**
 * Wraps a single property value; equality is based on that value.
 */
data class PropertyTuple1<P1>(
    val value: P1
) {
    /** The value, as the app's view binders read it. */
    val a: P1 get() = value
}

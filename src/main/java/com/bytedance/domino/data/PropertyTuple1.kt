package com.bytedance.domino.data

/**
 * Wraps a single property value; equality is based on that value.
 */
data class PropertyTuple1<P1>(
    val value: P1
)

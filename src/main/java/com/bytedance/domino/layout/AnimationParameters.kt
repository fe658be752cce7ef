/*
 * Immutable count and index pair that LayoutSpec turns into layout-animation parameters.
 */
package com.bytedance.domino.layout

data class AnimationParameters private constructor(val count: Int, val index: Int)

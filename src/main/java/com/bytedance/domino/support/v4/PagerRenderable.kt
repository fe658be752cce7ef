package com.bytedance.domino.support.v4

/** Renders one page of a domino pager for its position and item. */
fun interface PagerRenderable<T> {
    operator fun invoke(scope: PagerScope, position: Int, item: T)
}

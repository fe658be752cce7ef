package com.bytedance.domino.support.v7

/** Picks the items (by position and value) that one item renderer draws. */
typealias TypeMatcher<T> = (Int, T) -> Boolean

/** The matcher that takes every item. */
val alwaysTrue: TypeMatcher<Any?> = { _, _ -> true }

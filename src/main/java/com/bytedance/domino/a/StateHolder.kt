package com.bytedance.domino.a

/**
 * Pairs initial and target values; current starts at initial.
 */
class StateHolder<T>(@JvmField val initial: T, @JvmField val target: T) {
    @JvmField
    internal var current: T = initial
}

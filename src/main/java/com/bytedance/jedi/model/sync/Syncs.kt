package com.bytedance.jedi.model.sync

/**
 * How a change (key [K], value [V]) of a source updates one entry of a target cache: [onStart] gives
 * the target key, [updateState] the target's new value there from the change and the current one.
 */
class KeySync<K, V, K1, V1> {
    internal var keyOf: ((K, V) -> K1)? = null
    internal var merge: ((K, V, V1?) -> V1?)? = null

    fun onStart(block: (K, V) -> K1) {
        keyOf = block
    }

    fun updateState(block: (K, V, V1?) -> V1?) {
        merge = block
    }

    fun a(block: (K, V) -> K1) = onStart(block)

    fun a(block: (K, V, V1?) -> V1?) = updateState(block)
}

/** How a changed value [V] (a list) spreads into several target entries: [a] gives the (key, value) pairs. */
open class ListSync<K, V, K1, V1> {
    internal var expand: ((V) -> List<Pair<K1, V1>>)? = null

    fun a(block: (V) -> List<Pair<K1, V1>>) {
        expand = block
    }
}

/**
 * How a changed value [V] updates the target entries it concerns: [a] tells whether an entry's
 * value does, [b] gives that entry's new value. Or, with the one-argument [a], the (key, value)
 * pairs that it spreads into.
 */
class PredicatedSync<K, V, K1, V1> : ListSync<K, V, K1, V1>() {
    internal var predicate: ((V, V1) -> Boolean)? = null
    internal var merge: ((V, V1) -> V1)? = null

    fun a(block: (V, V1) -> Boolean) {
        predicate = block
    }

    fun b(block: (V, V1) -> V1) {
        merge = block
    }
}

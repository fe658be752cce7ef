package com.bytedance.jedi.model.h.a

typealias c<K, V, K1, V1> = com.bytedance.jedi.model.sync.KeySync<K, V, K1, V1>
typealias a_2<K, V, K1, V1> = com.bytedance.jedi.model.sync.ListSync<K, V, K1, V1>
typealias d<K, V, K1, V1> = com.bytedance.jedi.model.sync.PredicatedSync<K, V, K1, V1>

/**
 * A key sync that keeps the source's key and gives the target's new value there by [merge], from
 * the key, the source's value and the target's current one.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V, V1> a(merge: (K, V, V1?) -> V1?): com.bytedance.jedi.model.sync.KeySync<Any, Any, K, V1>.() -> Unit = {
    onStart { k, _ -> k as K }
    updateState { k, v, cur -> merge(k as K, v as V, cur) }
}

/** Syncs of every entry of a target. */
object b {
    /** Every entry of the target takes [merge] of the source's value and the entry's. */
    fun <K, V, K1, V1> a(merge: (V, V1) -> V1): com.bytedance.jedi.model.sync.PredicatedSync<K, V, K1, V1>.() -> Unit = {
        a { _: V, _: V1 -> true }
        b(merge)
    }
}

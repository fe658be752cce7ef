package com.bytedance.jedi.model.mapper

/** Carries one store's keys [K] and values [V] over to another's [K1] and [V1]. */
class Mapper<K, V, K1, V1>(val keyMapper: (K) -> K1, val valueMapper: (V) -> V1) {
    /** Collects the two mappings that a [Mapper] is made of. */
    class Builder<K, V, K1, V1> {
        var keyMapper: ((K) -> K1)? = null
        var valueMapper: ((V) -> V1)? = null
    }
}

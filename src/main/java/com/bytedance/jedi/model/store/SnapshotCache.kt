package com.bytedance.jedi.model.store

/** A cache that can be read by key and copied as a whole. */
interface SnapshotCache<K, V> {
    fun lookup(key: K): V?

    fun snapshot(): List<Pair<K, V>>
}

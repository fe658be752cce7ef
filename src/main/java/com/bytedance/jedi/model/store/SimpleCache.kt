/*
 * Adds the SnapshotCache view to CacheDataSource: lookup reads one key through load, and snapshot
 * copies all entries through entries.
 */
package com.bytedance.jedi.model.store

import com.bytedance.jedi.model.cachewrap.CacheDataSource

/**
 * 基于内存的简单的Cache实现，采用[AbstractCache]实现[Cache]功能，并实现[SnapshotCache]快照接口
 *
 * @param maxSize 最大缓存数量
 */
open class SimpleCache<K, V>(maxSize: Long = -1L) :
    CacheDataSource<K, V>(
        maxSize
    ), SnapshotCache<K, V> {

    final override fun lookup(key: K): V? {
        return this.load(key)
    }

    final override fun snapshot(): List<Pair<K, V>> {
        return this.entries()
    }

}

/*
 * Extension functions turn a Cache, ListCache or MemoryOnMerge into a DataSource by casting the
 * receiver to its abstract base class and returning the data source that base class supplies.
 */
package com.bytedance.jedi.model.cache

import com.bytedance.jedi.model.base.AbstractCache
import com.bytedance.jedi.model.base.AbstractListCache
import com.bytedance.jedi.model.base.Cache
import com.bytedance.jedi.model.base.ListCache
import com.bytedance.jedi.model.fetcher.AbstractMemoryOnMerge
import com.bytedance.jedi.model.fetcher.MemoryOnMerge

/**
 * 将[AbstractCache] 的实现转化为 [DataSource]
 */
fun <K, V> Cache<K, V>.asDataSource(): DataSource<K, V> {
    // The cast throws ClassCastException when the receiver implements Cache without extending
    // AbstractCache; the same holds for the other two functions.
    return (this as AbstractCache<K, V>).dataSource()
}

/**
 * 将[AbstractListCache] 的实现转化为 [DataSource]
 */
fun <K, V> ListCache<K, V>.asDataSource(): DataSource<K, List<V>> {
    return (this as AbstractListCache<K, V>).dataSource()
}

/**
 * 将 [MemoryOnMerge] 的实现转化为 [DataSource]
 */
fun <K, V, REQ, RESP> MemoryOnMerge<K, V, REQ, RESP>.asDataSource(): DataSource<K, V> {
    return (this as AbstractMemoryOnMerge<K, V, REQ, RESP>).dataSource.value as DataSource<K, V>
}

/*
 * Stores a list of values per key in memory in a cache built by CacheBuilder, serving
 * AbstractListCache's load, store, entries and clear through one wrapped cache.
 */
package com.bytedance.jedi.model.cachewrap

import com.bytedance.jedi.model.base.AbstractListCache
import com.bytedance.jedi.model.guava.cache.CacheBuilder

/**
 * 基于内存的简单的Cache实现，采用[AbstractListCache]实现[com.bytedance.jedi.model.base.ListCache]功能
 */
open class ListCacheDataSource<K, V>(
    maxSize: Long = -1L
) : AbstractListCache<K, V>() {

    private var transform: ((V) -> Comparable<*>)? = null
    private val cache: ListCacheWrapper<K, V> = run {
        // Only a positive maxSize bounds the entry count. Each key counts once however long its
        // list, while -1 or 0 leave the cache unbounded.
        val delegate = if (maxSize > 0) {
            CacheBuilder
                .newBuilder()
                .maximumSize(maxSize)
                .build<K, List<V>>()
        } else {
            CacheBuilder
                .newBuilder()
                .build<K, List<V>>()
        }
        ListCacheWrapper(delegate)
    }

    /**
     * Uses this class's transform when set, otherwise whatever AbstractListCache supplies.
     */
    final override fun getTransform(): ((V) -> Comparable<*>)? {
        return transform ?: super.getTransform()
    }

    final override fun load(key: K): List<V>? {
        return cache.mRealCache.getIfPresent(key)
    }

    /**
     * Null invalidates the key's whole list. An empty list is stored as an entry and is not
     * removed.
     */
    final override fun store(key: K, value: List<V>?) {
        if (value != null) {
            cache.mRealCache.put(key, value)
        } else {
            cache.mRealCache.invalidate(key)
        }
    }

    /**
     * Returns a fresh ArrayList of pairs built from the map view, holding the entries present at
     * the call.
     */
    final override fun entries(): List<Pair<K, List<V>>> {
        return cache.mRealCache.asMap().mapTo(ArrayList()) {
            it.key to it.value
        }
    }

    final override fun clear() {
        cache.mRealCache.invalidateAll()
    }
}

/*
 * Stores key-value pairs in memory in a cache built by CacheBuilder, serving AbstractCache's load,
 * store, entries and clear. All four operations go straight through the wrapper to the one cache
 * built at construction.
 */
package com.bytedance.jedi.model.cachewrap

import com.bytedance.jedi.model.base.AbstractCache
import com.bytedance.jedi.model.guava.cache.CacheBuilder

/**
 * 基于内存的简单的Cache实现，采用[AbstractCache]实现[com.bytedance.jedi.model.base.Cache]功能
 *
 * @param maxSize 最大缓存数量，默认-1的时候表示不设置 size
 */
open class CacheDataSource<K, V>(
    maxSize: Long = -1L
) : AbstractCache<K, V>() {

    private val cache: CacheWrapper<K, V> = run {
        // Only a positive maxSize sets a bound. The default -1 and 0 both fall through to the
        // unbounded builder.
        val delegate = if (maxSize > 0) {
            CacheBuilder
                .newBuilder()
                .maximumSize(maxSize)
                .build<K, V>()
        } else {
            CacheBuilder
                .newBuilder()
                .build<K, V>()
        }
        CacheWrapper(delegate)
    }

    /**
     * 根据key查询数据，查询不到返回null
     * @param key key
     */
    override fun load(key: K): V? {
        return cache.mRealCache.getIfPresent(key)
    }

    /**
     * 存储单条数据
     * @param key key
     * @param value value
     */
    final override fun store(key: K, value: V?) {
        // A null value invalidates the key instead of being stored, so a later load returns null
        // for it.
        if (value != null) {
            cache.mRealCache.put(key, value)
        } else {
            cache.mRealCache.invalidate(key)
        }
    }

    /**
     * 读取所有数据
     */
    final override fun entries(): List<Pair<K, V>> {
        // Copies the map view into a new ArrayList, so callers get the entries as they stood at
        // the call.
        return cache.mRealCache.asMap().mapTo(ArrayList()) {
            it.key to it.value
        }
    }

    /**
     * 清除所有的数据
     */
    final override fun clear() {
        cache.mRealCache.invalidateAll()
    }
}

package com.bytedance.jedi.model.c

import com.bytedance.jedi.model.base.Cache
import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.cache.asDataSource
import com.bytedance.jedi.model.fetcher.MemoryOnMerge

/** A cache or a fetcher read as a [DataSource]. */
object b {
    @JvmStatic
    fun <K, V> a(cache: Cache<K, V>): DataSource<K, V> = cache.asDataSource()

    @JvmStatic
    fun <K, V, REQ, RESP> a(fetcher: MemoryOnMerge<K, V, REQ, RESP>): DataSource<K, V> = fetcher.asDataSource()
}

/** What a data source holds for a key now: the value or none. */
typealias f<T> = com.bytedance.jedi.model.cache.FeedUtils<T>

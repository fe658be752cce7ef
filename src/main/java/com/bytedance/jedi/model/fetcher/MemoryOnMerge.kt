package com.bytedance.jedi.model.fetcher

import com.bytedance.jedi.model.cache.DataSource

/** A fetcher that keeps what it fetched in memory, readable as a [DataSource]. */
interface MemoryOnMerge<K, V, REQ, RESP>

abstract class AbstractMemoryOnMerge<K, V, REQ, RESP> : MemoryOnMerge<K, V, REQ, RESP> {
    abstract val dataSource: Lazy<DataSource<K, *>>
}

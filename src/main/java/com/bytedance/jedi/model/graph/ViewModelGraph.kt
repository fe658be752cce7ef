package com.bytedance.jedi.model.graph

import com.bytedance.jedi.model.base.Cache
import com.bytedance.jedi.model.fetcher.MemoryOnMerge
import com.bytedance.jedi.model.repository.BaseRepository
import com.bytedance.jedi.model.sync.KeySync
import com.bytedance.jedi.model.sync.PredicatedSync

/**
 * [BaseRepository] under its long names: [connect] carries each change of a fetcher or cache into
 * another cache, as the connection's keyTransform and merge, fx, or filter and backfill say.
 */
open class ViewModelGraph : BaseRepository() {

    /** How a fetched value enters the target: under the key [keyTransform] gives, as [merge] gives. */
    class FetcherConnection<K, V, K1, V1>(private val sync: KeySync<K, V, K1, V1>) {
        fun keyTransform(block: (K, V) -> K1) = sync.onStart(block)

        fun merge(block: (K, V, V1?) -> V1?) = sync.updateState(block)
    }

    /** How a changed value enters the target: the entries [filter] takes become what [backfill] gives. */
    class CacheConnection<K, V, K1, V1>(val sync: PredicatedSync<K, V, K1, V1>) {
        fun filter(block: (V, V1) -> Boolean) = sync.a(block)

        fun backfill(block: (V, V1) -> V1) = sync.b(block)
    }

    fun <K, V, REQ, RESP, K1, V1> connect(from: MemoryOnMerge<K, V, REQ, RESP>, to: Cache<K1, V1>,
            setup: FetcherConnection<K, V, K1, V1>.() -> Unit) =
            a(from, to) { FetcherConnection(this).setup() }

    fun <K, V, K1, V1> connect(from: Cache<K, V>, to: Cache<K1, V1>, setup: CacheConnection<K, V, K1, V1>.() -> Unit) =
            a(from, to) { CacheConnection(this).setup() }

    /** A changed list spreads over the target: each of its items goes in as the (key, value) [block] gives. */
    fun <K, E, K1, V1> CacheConnection<K, List<E>, K1, V1>.fx(block: (E) -> Pair<K1, V1>) =
            sync.a { list: List<E> -> list.map(block) }
}

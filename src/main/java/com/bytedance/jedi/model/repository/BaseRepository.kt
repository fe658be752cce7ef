package com.bytedance.jedi.model.repository

import com.bytedance.jedi.model.base.AbstractCache
import com.bytedance.jedi.model.base.Cache
import com.bytedance.jedi.model.base.CacheSource
import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.cache.asDataSource
import com.bytedance.jedi.model.fetcher.MemoryOnMerge
import com.bytedance.jedi.model.merge.ModelMerger
import com.bytedance.jedi.model.sync.KeySync
import com.bytedance.jedi.model.sync.PredicatedSync
import io.reactivex.disposables.CompositeDisposable

/**
 * A repository: the one place that holds the request sources and caches of one kind of data, and
 * the syncs that carry each change of one of them into another until [clearSyncs].
 */
open class BaseRepository {
    private val syncs = CompositeDisposable()

    private fun <K, V> follow(from: DataSource<K, V>, onChange: (K, V) -> Unit) {
        from.getPoint()?.let { point -> syncs.add(point.observe().subscribe { (k, v) -> onChange(k, v) }) }
    }

    /** Writes [value] unless it equals what [to] holds, so that syncs both ways come to rest. */
    private fun <K1, V1> write(to: Cache<K1, V1>, key: K1, value: V1?) {
        if (!ModelMerger.equalsDeep(value, to.get(key))) to.put(key, value)
    }

    /** Keeps [to] in step with what this fetcher fetches, as [setup] says. */
    fun <K, V, REQ, RESP, K1, V1> MemoryOnMerge<K, V, REQ, RESP>.keySyncTo(to: Cache<K1, V1>, setup: KeySync<K, V, K1, V1>.() -> Unit) {
        val sync = KeySync<K, V, K1, V1>().apply(setup)
        val keyOf = sync.keyOf ?: return
        val merge = sync.merge ?: return
        follow(asDataSource()) { k, v -> keyOf(k, v).let { k1 -> write(to, k1, merge(k, v, to.get(k1))) } }
    }

    fun <K, V, REQ, RESP, K1, V1> a(from: MemoryOnMerge<K, V, REQ, RESP>, to: Cache<K1, V1>, setup: KeySync<K, V, K1, V1>.() -> Unit) =
            from.keySyncTo(to, setup)

    /**
     * Carries each value put into [from] into [to], as [setup] says: spread over the entries that
     * its one-argument [PredicatedSync.a] gives, else into the entries of [to] that it concerns
     * (its two-argument [PredicatedSync.a] and [PredicatedSync.b]; [to] must then be an [AbstractCache]).
     */
    @JvmName("predicatedSyncTo")
    fun <K, V, K1, V1> a(from: Cache<K, V>, to: Cache<K1, V1>, setup: PredicatedSync<K, V, K1, V1>.() -> Unit) {
        val sync = PredicatedSync<K, V, K1, V1>().apply(setup)
        val expand = sync.expand
        if (expand != null) {
            follow(from.asDataSource()) { _, v -> expand(v).forEach { (k1, v1) -> write(to, k1, v1) } }
            return
        }
        val predicate = sync.predicate ?: return
        val merge = sync.merge ?: return
        val target = to as AbstractCache<K1, V1>
        follow(from.asDataSource()) { _, v ->
            target.entries().forEach { (k1, cur) -> if (predicate(v, cur)) write(target, k1, merge(v, cur)) }
        }
    }

    /**
     * Carries each value that [from] fetches into the entries of [to] that it concerns: those for which
     * [setup]'s [PredicatedSync.a] holds take the value that its [PredicatedSync.b] gives ([to] must be
     * an [AbstractCache]).
     */
    fun <K, V, REQ, RESP, K1, V1> b(from: MemoryOnMerge<K, V, REQ, RESP>, to: Cache<K1, V1>, setup: PredicatedSync<K, V, K1, V1>.() -> Unit) {
        val sync = PredicatedSync<K, V, K1, V1>().apply(setup)
        val predicate = sync.predicate ?: return
        val merge = sync.merge ?: return
        val target = to as AbstractCache<K1, V1>
        follow(from.asDataSource()) { _, v ->
            target.entries().forEach { (k1, cur) -> if (predicate(v, cur)) write(target, k1, merge(v, cur)) }
        }
    }

    /** Carries each value that [from] gives into [to] (a cache's data source), under the same key. */
    fun <K, V> a(from: DataSource<K, V>, to: DataSource<K, V>) =
            follow(from) { k, v -> write((to as CacheSource<K, V>).cache(), k, v) }

    /**
     * Carries each value that [from] gives into the entries of [to] (a cache's data source) that it
     * concerns: those for which [setup]'s [PredicatedSync.a] holds take the value that its
     * [PredicatedSync.b] gives.
     */
    @JvmName("predicatedSourceSyncTo")
    fun <K, V, K1, V1> a(from: DataSource<K, V>, to: DataSource<K1, V1>, setup: PredicatedSync<K, V, K1, V1>.() -> Unit) {
        val sync = PredicatedSync<K, V, K1, V1>().apply(setup)
        val predicate = sync.predicate ?: return
        val merge = sync.merge ?: return
        val target = (to as CacheSource<K1, V1>).cache() as AbstractCache<K1, V1>
        follow(from) { _, v ->
            target.entries().forEach { (k1, cur) -> if (predicate(v, cur)) write(target, k1, merge(v, cur)) }
        }
    }

    /** Ends every sync of this repository. */
    fun clearSyncs() = syncs.clear()
}

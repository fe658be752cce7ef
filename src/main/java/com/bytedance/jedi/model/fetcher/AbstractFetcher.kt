package com.bytedance.jedi.model.fetcher

import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.cachewrap.CacheDataSource
import io.reactivex.Observable

/**
 * Fetches results [V] by key [K]: [request] sends [REQ] ([createObservable]), passes the response
 * [RESP] on and keeps its conversion ([convertResponse]; null keeps nothing) under [getKey], where
 * the caches synced to this fetcher (BaseRepository.keySyncTo) take it up.
 */
abstract class AbstractFetcher<K, V, REQ, RESP> : AbstractMemoryOnMerge<K, V, REQ, RESP>() {

    private val memory = CacheDataSource<K, V>()

    override val dataSource: Lazy<DataSource<K, *>> = lazyOf(memory.dataSource())

    abstract fun getKey(req: REQ): K

    abstract fun createObservable(req: REQ): Observable<RESP>

    abstract fun convertResponse(req: REQ, resp: RESP): V?

    fun request(req: REQ): Observable<RESP> = createObservable(req).doOnNext { resp -> keep(req, resp) }

    /** Keeps the answer [resp] to [req] as if this fetcher had fetched it. */
    fun keep(req: REQ, resp: RESP) {
        convertResponse(req, resp)?.let { memory.put(getKey(req), it) }
    }

    fun c(req: REQ): Observable<RESP> = request(req)
}

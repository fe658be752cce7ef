package com.bytedance.jedi.model.fetcher

import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.cachewrap.CacheDataSource
import io.reactivex.Observable

/**
 * Fetches a list of [T] for [REQ]: [c] sends the request ([request]), passes the response [RESP] on
 * and keeps its conversion ([convert]; null keeps nothing) under [key], where the caches synced to
 * this fetcher (BaseRepository.keySyncTo) take it up.
 */
abstract class Fetcher<REQ, RESP, T> : AbstractMemoryOnMerge<Any, List<T>?, REQ, RESP>() {

    private val memory = CacheDataSource<Any, List<T>?>()

    override val dataSource: Lazy<DataSource<Any, *>> = lazyOf(memory.dataSource())

    abstract fun request(req: REQ): Observable<RESP>

    abstract fun convert(req: REQ, resp: RESP): List<T>?

    abstract fun key(req: REQ): Any

    fun c(req: REQ): Observable<RESP> = request(req).doOnNext { resp ->
        convert(req, resp)?.let { memory.put(key(req), it) }
    }
}

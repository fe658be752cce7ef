package com.bytedance.jedi.model.fetcher

import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.cachewrap.CacheDataSource
import io.reactivex.Observable

/**
 * Fetches [RESP] for [REQ] ([request]) and keeps its conversion ([handleResponse]; null keeps
 * nothing) under the request's cursor ([getCursor]), where the caches that a ViewModelGraph
 * connects to this fetcher take it up.
 */
abstract class BaseFetcher<REQ, RESP, V, K> : AbstractMemoryOnMerge<K, V, REQ, RESP>() {

    private val memory = CacheDataSource<K, V>()

    override val dataSource: Lazy<DataSource<K, *>> = lazyOf(memory.dataSource())

    abstract fun request(req: REQ): Observable<RESP>

    abstract fun handleResponse(req: REQ, response: RESP): V

    abstract fun getCursor(req: REQ): K?

    fun fetch(req: REQ): Observable<RESP> = request(req).doOnNext { response ->
        val key = getCursor(req)
        if (key != null) handleResponse(req, response)?.let { memory.put(key, it) }
    }
}

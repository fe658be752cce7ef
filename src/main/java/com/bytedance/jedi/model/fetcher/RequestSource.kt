package com.bytedance.jedi.model.fetcher

import com.bytedance.jedi.model.cache.DataSource
import com.bytedance.jedi.model.cachewrap.CacheDataSource
import io.reactivex.Observable

/**
 * Where a repository's data comes from: a(key) is the request for [key] (e.g. a server call);
 * [request] sends it and keeps each answer under its request, where the caches that a repository
 * syncs to this source take it up.
 */
abstract class RequestSource<REQ, RESP> : AbstractMemoryOnMerge<REQ, RESP, REQ, RESP>() {

    private val memory = CacheDataSource<REQ, RESP>()

    override val dataSource: Lazy<DataSource<REQ, *>> = lazyOf(memory.dataSource())

    abstract fun a(key: REQ): Observable<out RESP>

    fun request(req: REQ): Observable<out RESP> = a(req).doOnNext { resp -> memory.put(req, resp) }
}

package com.bytedance.jedi.model.f

typealias d<REQ, RESP> = com.bytedance.jedi.model.fetcher.RequestSource<REQ, RESP>

/**
 * A fetcher of untyped requests and answers: [a] (one argument) sends the request, [a] (two) gives
 * the value kept from the answer (null keeps nothing) and [b] the key that it is kept under.
 */
abstract class a : com.bytedance.jedi.model.fetcher.AbstractFetcher<Any, Any, Any, Any>() {
    abstract fun a(req: Any): io.reactivex.Observable<*>

    abstract fun a(req: Any, resp: Any): Any?

    abstract fun b(req: Any): Any

    override fun getKey(req: Any): Any = b(req)

    @Suppress("UNCHECKED_CAST")
    override fun createObservable(req: Any): io.reactivex.Observable<Any> = a(req) as io.reactivex.Observable<Any>

    override fun convertResponse(req: Any, resp: Any): Any? = a(req, resp)

    /** This fetcher, as the source that a repository syncs its caches to. */
    fun a(): a = this
}

/**
 * [a] with its types: a fetcher of [REQ] answered by [RESP], keeping [V] under [K] (Kotlin has no
 * raw types, so the typed form goes by this name).
 */
abstract class TypedFetcher<REQ, RESP, K, V> : com.bytedance.jedi.model.fetcher.AbstractFetcher<K, V, REQ, RESP>() {
    abstract fun a(req: REQ): io.reactivex.Observable<RESP>

    abstract fun a(req: REQ, resp: RESP): V?

    abstract fun b(req: REQ): K

    override fun getKey(req: REQ): K = b(req)

    override fun createObservable(req: REQ): io.reactivex.Observable<RESP> = a(req)

    override fun convertResponse(req: REQ, resp: RESP): V? = a(req, resp)
}

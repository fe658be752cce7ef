package com.bytedance.jedi.model.f

typealias d<REQ, RESP> = com.bytedance.jedi.model.fetcher.RequestSource<REQ, RESP>

/**
 * A fetcher of untyped requests and answers: [createRequest] sends the request, [extractValue] gives
 * the value kept from the answer (null keeps nothing) and [keyFor] the key that it is kept under.
 */
abstract class a : com.bytedance.jedi.model.fetcher.AbstractFetcher<Any, Any, Any, Any>() {
    abstract fun createRequest(req: Any): io.reactivex.Observable<*>

    abstract fun extractValue(req: Any, resp: Any): Any?

    abstract fun keyFor(req: Any): Any

    override fun getKey(req: Any): Any = keyFor(req)

    @Suppress("UNCHECKED_CAST")
    override fun createObservable(req: Any): io.reactivex.Observable<Any> = createRequest(req) as io.reactivex.Observable<Any>

    override fun convertResponse(req: Any, resp: Any): Any? = extractValue(req, resp)

    /** This fetcher, as the source that a repository syncs its caches to. */
    fun a(): a = this
}

/**
 * [a] with its types: a fetcher of [REQ] answered by [RESP], keeping [V] under [K] (Kotlin has no
 * raw types, so the typed form goes by this name).
 */
abstract class TypedFetcher<REQ, RESP, K, V> : com.bytedance.jedi.model.fetcher.AbstractFetcher<K, V, REQ, RESP>() {
    abstract fun createRequest(req: REQ): io.reactivex.Observable<RESP>

    abstract fun extractValue(req: REQ, resp: RESP): V?

    abstract fun keyFor(req: REQ): K

    override fun getKey(req: REQ): K = keyFor(req)

    override fun createObservable(req: REQ): io.reactivex.Observable<RESP> = createRequest(req)

    override fun convertResponse(req: REQ, resp: RESP): V? = extractValue(req, resp)
}

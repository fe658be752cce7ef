package com.bytedance.jedi.model.fetcher

import io.reactivex.Observable

/** Where a repository's data comes from: a(key) is the request for [key] (e.g. a server call). */
abstract class RequestSource {
    abstract fun a(key: Any): Observable<*>
}

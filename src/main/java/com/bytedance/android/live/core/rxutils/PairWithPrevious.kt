package com.bytedance.android.live.core.rxutils

import io.reactivex.Observable

/** Each value paired with the one before it; the first value's predecessor is null. */
fun <T : Any> Observable<T>.pairWithPrevious(): Observable<Pair<T?, T>> =
    scan(Pair<T?, T?>(null, null)) { last, current -> Pair(last.second, current) }
        .skip(1)
        .map { Pair(it.first, it.second!!) }

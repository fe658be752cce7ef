/*
 * Publisher that, on each subscribe, synchronously fetches url with the owning
 * HeaderUrlToPublisher's headers and emits the response text once before completing.
 */
package com.ss.android.ugc.aweme.account.network

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * 根据 URL，自定义请求 Header 的发布器
 */
class HeaderUrlFetchSubscriber(
    private val publisher: HeaderUrlToPublisher,
    private val url: String
) : Publisher<String> {
    override fun subscribe(s: Subscriber<in String>) {
        try {
            // Since onNext and onComplete sit inside the try, a throw from either also reaches
            // onError.
            s.onNext(NetworkProxyAccount.fetchWithHeaders(Int.MAX_VALUE, url, publisher.headers))
            s.onComplete()
        } catch (e: Throwable) {
            s.onError(e)
        }
    }
}

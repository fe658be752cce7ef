/*
 * Publisher that fetches url synchronously on the subscribing thread, emits the text once and
 * completes, or passes the failure to onError.
 */
package com.ss.android.ugc.aweme.account.network

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * 为给定的 URL 编写一个 RxJava 的发布者
 * 当订阅此发布者后，将自动请求给定的 URL，并获取到其响应
 * 格式为纯文本
 */
class UrlFetchSubscriber(private val url: String) : Publisher<String> {
    override fun subscribe(s: Subscriber<in String>) {
        try {
            // Each new subscriber triggers a fresh request.
            s.onNext(NetworkProxyAccount.fetch(Int.MAX_VALUE, url))
            s.onComplete()
        } catch (e: Throwable) {
            s.onError(e)
        }
    }
}

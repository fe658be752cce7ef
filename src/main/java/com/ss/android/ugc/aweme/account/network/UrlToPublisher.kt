package com.ss.android.ugc.aweme.account.network

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * RxJava 转换操作，将一个 URL 转换为一个发布者
 * 使得当给定的 URL 请求完成后使能后续的操作
 */
internal object UrlToPublisher : Function<String, Publisher<String>> {
    /**
     * Returns a new publisher per URL; the request runs only when it is subscribed.
     */
    override fun apply(url: String): Publisher<String> {
        return UrlFetchSubscriber(url)
    }
}

/*
 * RxJava mapping function, suited to flatMap, that wraps each URL in a HeaderUrlFetchSubscriber
 * sharing this object's possibly null headers.
 */
package com.ss.android.ugc.aweme.account.network

import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * 一个 Publisher Builder，自定义请求 URL，
 * 满足在给定请求 Header 时发起网络请求
 */
class HeaderUrlToPublisher(val headers: Map<String, String>?) : Function<String, Publisher<String>> {
    override fun apply(url: String): Publisher<String> {
        return HeaderUrlFetchSubscriber(this, url)
    }
}

/*
 * Publisher turning a safe-info response into the platform keys whose authorization is disallowed,
 * emitted once before completing.
 */
package com.ss.android.ugc.aweme.account.network.safeinfo

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * 用以将安全提醒网络请求的结果转换为请求中不允许授权的各个平台的清单
 *
 * @param config 安全提醒网络请求结果
 */
class PlatformListSubscriber(private val config: SafeInfoResponse) : Publisher<List<String>> {

    override fun subscribe(s: Subscriber<in List<String>>) {
        // Order is fixed: both flags false gives [qzone_sns, weixin]; both true gives an empty
        // list, still emitted.
        val platformList = arrayListOf<String>()
        if (!config.data.qzoneAllowed) {
            platformList.add("qzone_sns")
        }
        if (!config.data.weixinAllowed) {
            platformList.add("weixin")
        }
        s.onNext(platformList)
        s.onComplete()
    }
}

package com.ss.android.ugc.aweme.account.network.safeinfo

import com.ss.android.ugc.aweme.account.network.NetworkProxyAccount
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * 用以转换网络请求的结果为实体类，解析结果为空时使用默认值
 * @param json 安全提醒网络请求结果的 json 字符串
 */
class SafeInfoSubscriber(private val json: String) : Publisher<SafeInfoResponse> {
    override fun subscribe(s: Subscriber<in SafeInfoResponse>) {
        // Gson returns null for empty input, so the default is used then; malformed JSON goes to
        // onError.
        val safeInfo = try {
            NetworkProxyAccount.gson.fromJson(json, SafeInfoResponse::class.java)
                ?: SafeInfoResponse.createDefault()
        } catch (e: Exception) {
            s.onError(e)
            return
        }
        s.onNext(safeInfo)
        s.onComplete()
    }
}

/*
 * Runs a secondary-verify order check as an RxJava Maybe source. On each subscription it sends the
 * merchant id, ticket and order, with a fixed scene, to the verify endpoint. The returned body
 * goes through ResponseParser, which turns it into a one-item Publisher of the parsed response.
 * The result, or any error, reaches two consumers that both wrap the emitter. Parsing is deferred
 * until flatMap subscribes to that inner publisher.
 */
package com.ss.android.ugc.aweme.account.white.secondaryverify

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.VerifyReqOrderResponse
import com.ss.android.ugc.aweme.account.network.NetworkProxyAccount
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * All three values are sent as request parameters each time subscribe runs, so every new
 * subscription sends a new request.
 */
class SecondaryVerifyRequest constructor(private val merchantId: String, private val verifyTicket: String, private val reqOrder: String) : MaybeOnSubscribe<VerifyReqOrderResponse> {

    override fun subscribe(emitter: MaybeEmitter<VerifyReqOrderResponse>) {
        if (PatchProxy.proxy(arrayOf<Any?>(emitter), this, patchRedirect, false, 50676).isSupported) {
            return
        }
        // subscribeOn asks for subscription on the io scheduler, and observeOn delivers results
        // and errors to the two consumers on the main thread.
        NetworkProxyAccount.Companion.request("/passport/safe/verify_req_order/", mapOf(
                "merchant_id" to merchantId,
                "verify_ticket" to verifyTicket,
                "req_order" to reqOrder,
                "scene" to "secondary_verify"
        )).flatMap(ResponseParser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SuccessConsumer(emitter), ErrorConsumer(emitter))
    }

    /**
     * A stateless singleton, so the same instance serves every request.
     */
    object ResponseParser : Function<String, Publisher<VerifyReqOrderResponse>> {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
        override fun apply(response: String): Publisher<VerifyReqOrderResponse> {
            val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 50673)
            if (proxy.isSupported) {
                return proxy.result as Publisher<VerifyReqOrderResponse>
            }
            // Nothing is parsed here; the body is only wrapped and is parsed once the publisher is
            // subscribed.
            return ResponsePublisher(response)
        }

        // Parses the raw response body and emits the result to the subscriber
        class ResponsePublisher internal constructor(private val response: String) : Publisher<VerifyReqOrderResponse> {
            override fun subscribe(subscriber: Subscriber<in VerifyReqOrderResponse>?) {
                if (PatchProxy.proxy(arrayOf<Any?>(subscriber), this, patchRedirect, false, 50672).isSupported) {
                    return
                }
                // A body that does not map to the response type can yield null, which is reported as
                // an error.
                val orderResponse: VerifyReqOrderResponse?
                try {
                    // For example, a body holding the JSON literal null makes Gson return null,
                    // which takes the error branch below.
                    orderResponse = NetworkProxyAccount.Companion.getGson().fromJson<VerifyReqOrderResponse>(response, VerifyReqOrderResponse::class.java)
                } catch (e: Exception) {
                    subscriber!!.onError(e)
                    return
                }
                if (orderResponse == null) {
                    subscriber!!.onError(NullPointerException("VerifyReqOrderResponse is null"))
                    return
                }
                // Emits one item and then completes; an exception thrown while parsing is passed
                // to onError.
                subscriber!!.onNext(orderResponse)
                subscriber.onComplete()
            }

            /**
             * This companion's field shadows ResponseParser's, so ResponsePublisher.subscribe
             * consults this one.
             */
            companion object {

                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null
            }
        }
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}

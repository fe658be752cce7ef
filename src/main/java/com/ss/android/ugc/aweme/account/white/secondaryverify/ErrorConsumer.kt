/*
 * Passes an Rx error on to a Maybe's emitter, so a failed request ends that Maybe with the error.
 */
package com.ss.android.ugc.aweme.account.white.secondaryverify

import com.ss.android.ugc.aweme.VerifyReqOrderResponse
import io.reactivex.MaybeEmitter
import io.reactivex.functions.Consumer

/** Hands a failed [SecondaryVerifyRequest] to its Maybe. */
class ErrorConsumer(private val emitter: MaybeEmitter<VerifyReqOrderResponse>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onError(t)
    }
}

package com.ss.android.ugc.aweme.account.white.secondaryverify

import com.ss.android.ugc.aweme.VerifyReqOrderResponse
import io.reactivex.MaybeEmitter
import io.reactivex.functions.Consumer

/** Hands the parsed answer of [SecondaryVerifyRequest] to its Maybe. */
class SuccessConsumer(private val emitter: MaybeEmitter<VerifyReqOrderResponse>) : Consumer<VerifyReqOrderResponse> {
    override fun accept(response: VerifyReqOrderResponse) {
        emitter.onSuccess(response)
    }
}

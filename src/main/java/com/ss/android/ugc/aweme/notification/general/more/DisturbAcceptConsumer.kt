package com.ss.android.ugc.aweme.notification.general.more

import com.ss.android.ugc.aweme.base.api.BaseResponse
import io.reactivex.functions.Consumer

/**
 * Ignores the server response; the toggle needs no follow-up once the request is sent, so a
 * success consumer exists only to pair with the error one.
 */
class DisturbAcceptConsumer : Consumer<BaseResponse> {
    override fun accept(t: BaseResponse?) {
        // NO OP
    }

    companion object {
        @JvmField
        val instance = DisturbAcceptConsumer()
    }
}

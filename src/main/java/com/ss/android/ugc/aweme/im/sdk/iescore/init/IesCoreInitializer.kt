package com.ss.android.ugc.aweme.im.sdk.iescore.init

import com.ss.android.ugc.aweme.im.sdk.payload.IMBusinessWsPayload
import com.ss.android.ugc.aweme.im.sdk.payload.PayloadRegistry

/** Sets up the IM core before its client starts: the payload types that it reads. */
object IesCoreInitializer {
    fun init(registry: PayloadRegistry) {
        registry.register("im_business", IMBusinessWsPayload::class.java)
    }
}

/*
 * RequestCallback that ignores both outcomes, usable where a request's result needs no handling.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.RequestInfo

class NoOpCallback : RequestCallback<Any> {

    override fun onFailure(info: RequestInfo?) {
    }

    override fun onSuccess(data: Any?) {
    }
}

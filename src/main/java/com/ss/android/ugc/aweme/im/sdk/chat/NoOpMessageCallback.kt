/*
 * Request callback that ignores both success and failure, for calls whose result is not needed.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.RequestError

class NoOpMessageCallback internal constructor() : RequestCallback<Any?> {
    override fun onFailure(error: RequestError) {}

    override fun onSuccess(result: Any?) {}
}

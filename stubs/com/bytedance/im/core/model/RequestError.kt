/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * a failed request's error, in the form that some of the SDK's callbacks take: the request's info
 * (status code, message, the server's check) with the error's code, detail and extra.
 */
package com.bytedance.im.core.model

open class RequestError(var code: Int = 0, var message: String? = null) : RequestInfo(code, message) {
    var detail: String? = null
    override var extra: String? = null
}

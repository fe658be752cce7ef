/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * what the server answered to a request: its status code and message.
 */
package com.bytedance.im.core.model

open class RequestInfo(var statusCode: Int = 0, var statusMsg: String? = null) {
    /** The server's check of the request, a JSON payload (status_code, status_msg) when it gives one. */
    var checkMsg: String? = null

    /** The same check payload under the name the group pages read. */
    open val extra: String?
        get() = checkMsg
}

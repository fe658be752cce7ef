/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * the SDK's short name for a failed request's info (status code and message).
 */
package com.bytedance.im.core.c

import com.bytedance.im.core.model.RequestInfo

open class m(statusCode: Int = 0, statusMsg: String? = null) : RequestInfo(statusCode, statusMsg)

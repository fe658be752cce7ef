/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * a failed request's error, in the form that some of the SDK's callbacks take.
 */
package com.bytedance.im.core.model

open class RequestError(var code: Int = 0, var message: String? = null)

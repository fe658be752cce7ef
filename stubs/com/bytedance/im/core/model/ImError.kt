/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): 
 * a failed request's code and message.
 */
package com.bytedance.im.core.model

class ImError(var errorCode: Int = 0, var errorMsg: String? = null)

/*
 * Stand-in for the partner-app communication SDK's BaseResp (not served by the registry): the
 * answer to a request sent to a partner app; errorCode 0 is success.
 */
package com.ss.android.ugc.sdk.communication.msg.base

open class BaseResp(
    @JvmField var errorCode: Int = 0,
    @JvmField var errorMsg: String? = null
)

/*
 * Stand-in for the partner-app communication SDK's AuthMsg (not served by the registry): the
 * authorization request sent to a partner app and its answer.
 */
package com.ss.android.ugc.sdk.communication.msg

import com.ss.android.ugc.sdk.communication.msg.base.BaseResp

object AuthMsg {
    /** Asks the app named by [targetApp] to authorize this account for its user [targetUserId]. */
    class Request(
        val targetApp: String,
        val scope: String,
        val nickname: String?,
        val avatarUrl: String?,
        val targetUserId: String
    )

    class Response(errorCode: Int, errorMsg: String?) : BaseResp(errorCode, errorMsg)
}

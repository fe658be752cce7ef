package com.ss.android.ugc.aweme.im.sdk.abtest

/** The send step that a [MessageSender] runs. */
interface SendMsgCallback {
    fun sendMsg()
}

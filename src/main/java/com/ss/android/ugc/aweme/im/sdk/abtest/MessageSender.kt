package com.ss.android.ugc.aweme.im.sdk.abtest

import android.content.Context

/** Runs a send step for a screen: the step sends its messages at once. */
class MessageSender(private val context: Context?, private val callback: SendMsgCallback) {
    fun sendMsg() {
        callback.sendMsg()
    }
}

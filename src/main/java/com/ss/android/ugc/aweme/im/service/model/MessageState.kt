package com.ss.android.ugc.aweme.im.service.model

/**
 * 本地消息的状态信息
 *
 */
class MessageState {
    /**
     * 本地消息的状态
     */
    @JvmField
    var status = 0
}

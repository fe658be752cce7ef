package com.ss.android.ugc.aweme.im.sdk.relations.core.active.common

import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.ConversationStatus

/**
 * 拉取结果回调
 *
 */
interface FetchListener {

    /**
     * 成功监听，保证 [activeStatusMap] 和 [conversationStatusMap] 不为空
     */
    fun onFetched(activeStatusMap: Map<String, Long>, conversationStatusMap: Map<String, ConversationStatus>)

    /**
     * 失败监听
     */
    fun onError(e: Throwable)

}

/*
 * Sources of an active-status fetch, each carrying a fixed string in value.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.common

/**
 * 在线状态拉取类型
 */
enum class FetchType(val value: String) {
    SHARE_PULL("share"),
    SESSION_PULL("session_list"),
    SESSION_HEARTBEAT("heartbeat"),
    CHAT_PULL("chat"),
    CHAT_HEARTBEAT("chat_heartbeat")
}

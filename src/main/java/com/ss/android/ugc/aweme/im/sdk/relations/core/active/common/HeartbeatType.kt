/*
 * Heartbeat triggers; value is the string that FetchCallable passes to ActiveStatusApi.fetch.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.common

/**
 * 拉取类型
 */
enum class HeartbeatType(val value: String) {
    HEARTBEAT("heartbeat"),
    LOGIN("login"),
    FRONT("font"),
    COLD_UP("coldup")
}

package com.ss.android.ugc.aweme.commerce.sdk.tracking

import com.ss.android.ugc.aweme.common.EventLogger

/** Logs the real-name check's events: an action tried by an unverified account, a retry after a failed check. */
class ClickTracker {
    fun trackClick() = EventLogger.onEventV3("realname_verify_retry_click")

    companion object {
        @JvmStatic
        val instance = ClickTracker()

        @JvmStatic
        fun onUnverified() = EventLogger.onEventV3("realname_verify_unverified")
    }
}

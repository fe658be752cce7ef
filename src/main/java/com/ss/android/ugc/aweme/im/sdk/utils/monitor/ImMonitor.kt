package com.ss.android.ugc.aweme.im.sdk.utils.monitor

import com.ss.android.ugc.aweme.im.service.log.ImLogger

/** Reports the outcome of an IM request (an event from an entry, with its fields) to the IM log. */
object ImMonitor {
    @JvmStatic
    fun report(event: String, enterFrom: String, fields: Map<String, Any>) {
        ImLogger.log("ImMonitor", "$event from $enterFrom: $fields")
    }
}

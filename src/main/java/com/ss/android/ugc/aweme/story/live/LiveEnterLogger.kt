/*
 * Builds a string map for one event: null strings become "", and room_id becomes text. order and
 * log_pb are added only when usable, and the map goes to EventLogger.onEventV3.
 */
package com.ss.android.ugc.aweme.story.live

import com.ss.android.ugc.aweme.common.EventLogger

/** Logs that a live user's badge showed where a tap enters the room ("livesdk_live_show"). */
object LiveEnterLogger {
    @JvmStatic
    fun log(anchorId: String?, roomId: Long, enterFrom: String?, enterMethod: String?, requestId: String?, order: Int, logPb: String?) {
        val params = hashMapOf(
                "anchor_id" to (anchorId ?: ""),
                "room_id" to roomId.toString(),
                "enter_from" to (enterFrom ?: ""),
                "enter_method" to (enterMethod ?: ""),
                "request_id" to (requestId ?: ""))
        // Example: order -1 leaves the key out, while 0 sends "0".
        if (order >= 0) params["order"] = order.toString()
        if (!logPb.isNullOrEmpty()) params["log_pb"] = logPb
        EventLogger.onEventV3("livesdk_live_show", params)
    }
}

package com.ss.android.ugc.aweme.utils

import android.os.SystemClock
import com.ss.android.ugc.aweme.common.EventLogger
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Times a page's loads: a start under a key, then its success or error under the same key goes to the
 * service monitor with the time taken since that start (the type given at the start goes along).
 */
object EventMonitor {
    private val starts = ConcurrentHashMap<String, Pair<Long, Int>>()

    @JvmStatic
    fun monitorStart(key: String, type: Int) {
        starts[key] = SystemClock.elapsedRealtime() to type
    }

    @JvmStatic
    fun start(key: String) = monitorStart(key, 0)

    @JvmStatic
    fun monitorSuccess(key: String) = EventLogger.monitorSuccess(key, extra(key))

    @JvmStatic
    fun monitorError(key: String, errorMessage: String?) = EventLogger.monitorFailure(key, errorMessage, extra(key))

    @JvmStatic
    fun error(key: String, errorMessage: String?) = monitorError(key, errorMessage)

    @JvmStatic
    fun logError(key: String, errorMessage: String?) = monitorError(key, errorMessage)

    private fun extra(key: String): JSONObject {
        val extra = JSONObject()
        starts.remove(key)?.let { (start, type) ->
            extra.put("duration", SystemClock.elapsedRealtime() - start)
            extra.put("type", type)
        }
        return extra
    }
}

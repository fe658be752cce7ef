package com.ss.android.ugc.aweme.utils

import com.ss.android.ugc.aweme.common.EventLogger
import org.json.JSONObject

/** A relation list's load events and its success and failure monitor events, with the scene it shows in. */
object ListMonitorUtils {
    @JvmStatic
    fun buildExtra(scene: String): JSONObject = EventLogger.buildExtra(mapOf("enter_from" to scene))

    /** A load starts: type 1 for the first page, 4 for a further one. */
    @JvmStatic
    fun monitorListLoad(service: String, scene: String, loadType: Int) = EventLogger.log(service, mapOf("enter_from" to scene), loadType)

    @JvmStatic
    fun monitorListSuccess(service: String, extra: JSONObject) = EventLogger.monitorSuccess(service, extra)

    @JvmStatic
    fun monitorListFailure(service: String, errorMessage: String?, extra: JSONObject) = EventLogger.monitorFailure(service, errorMessage, extra)
}

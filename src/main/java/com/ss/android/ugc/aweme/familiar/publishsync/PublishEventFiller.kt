/*
 * Writes fixed event fields into a given JSON object when invoked as a function.
 */
package com.ss.android.ugc.aweme.familiar.publishsync

import org.json.JSONObject

internal class PublishEventFiller(private val enterFrom: String, private val notifyType: String,
                                  private val action: String, private val duration: Long) :
        (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.put("enter_from", enterFrom)
        obj.put("notify_type", notifyType)
        obj.put("event_type", action)
        // A duration of -1 means none, so the key is left out rather than written as -1.
        duration.takeIf { it != -1L }?.let { obj.put("duration", it) }
    }
}

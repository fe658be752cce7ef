package com.ss.android.ugc.aweme.utils

/** Posts to the app's event bus ([EventBusUtils]). */
object EventBusHelper {
    @JvmStatic
    fun post(event: Any?) = EventBusUtils.post(event)
}

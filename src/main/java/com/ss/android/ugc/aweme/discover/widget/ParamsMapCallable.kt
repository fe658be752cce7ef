/*
 * When call runs, copies every entry of the optional JSONObject into the given map, then logs the
 * event under its name with that map.
 */
package com.ss.android.ugc.aweme.discover.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import org.json.JSONObject
import java.util.concurrent.Callable

class ParamsMapCallable<V> internal constructor(
    private val jsonObject: JSONObject?,
    private val paramsMap: MutableMap<String, String>,
    private val eventName: String
) : Callable<Unit> {

    override fun call() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 90519).isSupported) {
            // Copy the extra JSON params into the map before logging the event
            if (this.jsonObject != null) {
                val keys = this.jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // optString stores values as text, so a JSON number 3 becomes "3". A key
                    // already in the map is overwritten, and the caller's own map is modified.
                    val value = this.jsonObject.optString(key, "")
                    paramsMap[key] = value
                }
            }
            EventLogger.log(this.eventName, this.paramsMap)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

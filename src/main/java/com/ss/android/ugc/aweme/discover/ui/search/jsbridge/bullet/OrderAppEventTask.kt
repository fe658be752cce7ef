/*
 * Copies every entry of a JSON object into a string map and reports that map under eventName
 * through EventReporter, wrapped as a Callable that can be handed to an executor.
 */
package com.ss.android.ugc.aweme.discover.ui.search.jsbridge.bullet

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventReporter
import org.json.JSONObject
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class OrderAppEventTask<V> internal constructor(private val jsonParams: JSONObject,
                                                private val paramMap: MutableMap<String, String>,
                                                private val eventName: String
) : Callable<Unit> {

    override fun call() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirectTarget, false, 90203).isSupported) {
            return
        }

        val keys = this.jsonParams.keys()
        while (keys.hasNext()) {
            // Values are stored in string form, with "" when a key has no value, and they
            // overwrite keys already in paramMap, which is changed in place.
            val key = keys.next() as String
            val value = this.jsonParams.optString(key, "")
            this.paramMap[key] = value
        }
        EventReporter.onEvent(this.eventName, this.paramMap)
    }

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}

/*
 * Flattens the top-level fields of a JSON object string into a HashMap of strings, one entry per
 * key.
 */
package com.ss.android.ugc.aweme.feed.param

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import org.json.JSONObject

object LogExtraParser {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun parseLogExtra(logExtra: String): HashMap<String, String> {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(logExtra), this, changeQuickRedirect, false, 102740)
        if (proxyResult.isSupported) {
            return proxyResult.result as HashMap<String, String>
        }
        var jsonObj: JSONObject? = null
        try {
            jsonObj = JSONObject(logExtra)
        } catch (e: Exception) {
            // Malformed or non-object input, such as "abc", is swallowed here, so the caller gets
            // an empty map rather than an exception.
            jsonObj = JSONObject()
        }
        val iterator = jsonObj!!.keys()
        var logKey = ""
        var logValue = ""
        val result = HashMap<String, String>()
        while (iterator.hasNext()) {
            logKey = iterator.next()
            // optString gives numbers, booleans and nested values in string form. For example,
            // {"a":1} maps "a" to "1".
            logValue = jsonObj.optString(logKey)
            iterator.remove()
            result.put(logKey, logValue)
        }
        return result
    }
}

/*
 * Converts org.json trees into plain Kotlin collections. toList and toMap call each other to
 * convert nested arrays and objects, and any other value is kept exactly as get returns it. Before
 * converting, both pass the receiver to PatchProxy with the shared changeQuickRedirect, and when
 * the proxy reports the call as supported, they return its result instead.
 */
package com.ss.android.ugc.effectmanager.common.json

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This one top-level field is passed to every PatchProxy.proxy call made by both converters, and
 * it starts as null.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

@Suppress("UNCHECKED_CAST")
@Throws(JSONException::class)
fun JSONArray.toList(): List<Any> {
    // Hot-patch redirect
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(this), null, changeQuickRedirect, true, 204050)
    // When the call is supported, the proxy's result is cast unchecked to the list type and no
    // conversion runs.
    if (result.isSupported) {
        return result.result as List<Any>
    }
    val list = arrayListOf<Any>()
    for (i in 0 until length()) {
        val value = get(i)
        // Nested containers are converted depth-first, so the returned list holds no JSONArray or
        // JSONObject at any level.
        val newValue: Any = when (value) {
            is JSONArray -> (value).toList()
            is JSONObject -> (value).toMap()
            else -> value
        }
        list.add(newValue)
    }
    return list
}

@Suppress("UNCHECKED_CAST")
@Throws(JSONException::class)
fun JSONObject.toMap(): Map<String, Any> {
    // Hot-patch redirect
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(this), null, changeQuickRedirect, true, 204051)
    if (result.isSupported) {
        return result.result as Map<String, Any>
    }

    // The result is a HashMap, so the key order of the source object is not kept.
    return hashMapOf<String, Any>().apply {
        keys().forEach {
            val value = this@toMap.get(it)
            val newValue: Any = when (value) {
                is JSONArray -> (value).toList()
                is JSONObject -> (value).toMap()
                else -> value
            }

            put(it!!, newValue)
        }
    }
}

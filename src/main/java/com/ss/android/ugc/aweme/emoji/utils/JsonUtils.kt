/*
 * Converts between JSON and objects through one shared Gson instance, and each static method first
 * lets a supported PatchProxy result replace its answer. fromJsonList parses into an array type
 * and copies the result into a list, so callers never get null from it.
 */
package com.ss.android.ugc.aweme.emoji.utils

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

object JsonUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val gson = Gson()
    
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(json, clazz), null, changeQuickRedirect, true, 94068)
        if (result.isSupported) {
            return result.result as T
        }
        // A null json string yields null here rather than an exception, while malformed JSON
        // throws Gson's JsonSyntaxException.
        return gson.fromJson(json, clazz)
    }

    @JvmStatic
    fun toJson(any: Any): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(any), null, changeQuickRedirect, true, 94070)
        if (result.isSupported) {
            return result.result as String
        }
        return gson.toJson(any)
    }

    @JvmStatic
    fun <T> fromJsonList(json: String?, clazz: Class<Array<T>>): List<T> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(json, clazz), null, changeQuickRedirect, true, 94069)
        if (result.isSupported) {
            return result.result as List<T>
        }
        // Pass an array class, for example Array<Foo>::class.java. A null input parses to null,
        // and the call then returns an empty list.
        return gson.fromJson(json, clazz)?.toMutableList() ?: mutableListOf()
    }
}

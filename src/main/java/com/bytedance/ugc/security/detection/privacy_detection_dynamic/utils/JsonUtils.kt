/*
 * Wraps one shared Gson instance to serialize objects, with null giving an empty string. It also
 * parses a JSON array into a mutable list, which is empty when Gson yields null.
 */
package com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils

import com.google.gson.Gson

object JsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String {
        if (any == null) {
            return ""
        }
        return gson.toJson(any)
    }

    @JvmStatic
    fun <T> fromJsonList(json: String?, clazz: Class<Array<T>>): MutableList<T> {
        val strings = gson.fromJson(json, clazz)
        return strings?.toMutableList() ?: mutableListOf()
    }
}

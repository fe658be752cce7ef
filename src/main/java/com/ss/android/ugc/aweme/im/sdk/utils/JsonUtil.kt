package com.ss.android.ugc.aweme.im.sdk.utils

import com.google.gson.JsonParseException
import com.ss.android.ugc.aweme.utils.GsonUtils

object JsonUtil {
    /** The JSON text as a T; null for null, empty or unparsable text. */
    @JvmStatic
    fun <T> parse(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            GsonUtils.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}

package com.ss.android.ugc.aweme.im.sdk.utils

/** The IM module's JSON reading under the name the group pages use (JsonUtil.parse). */
object GsonUtil {
    /** The JSON text as a T; null for null, empty or unparsable text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = JsonUtil.parse(json, type)
}

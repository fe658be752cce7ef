/*
 * Pairs each key with its JSON value as text; absent or JSON-null values become an empty string.
 */
package com.bytedance.android.livesdk.action.utils

import org.json.JSONObject

internal class JsonValueMapper(private val json: JSONObject) : (String) -> Pair<String, String> {
    override fun invoke(key: String): Pair<String, String> {
        return key to json.opt(key)?.takeIf { it != JSONObject.NULL }?.toString().orEmpty()
    }
}

/*
 * Looks up a stored JSON string in the auth_third_app_info Keva repo, using the given argument as
 * the key. It copies the top-level string and boolean values into a new Bundle and skips all other
 * value types.
 */
package com.ss.android.ugc.aweme.auth

import android.os.Bundle
import android.text.TextUtils
import com.bytedance.keva.Keva
import org.json.JSONException
import org.json.JSONObject

object AuthThirdAppInfoReader {
    fun parseAuthInfo(jsonStr: String): Bundle {
        val bundle = Bundle()
        val data = Keva.getRepo("auth_third_app_info").getString(jsonStr, "")
        // A missing or empty stored value skips parsing and returns an empty Bundle.
        if (!TextUtils.isEmpty(data)) {
            try {
                val jsonObject = JSONObject(data)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next() as String
                    val value = jsonObject[key]
                    if (value is String) {
                        bundle.putString(key, value)
                    } else if (value is Boolean) {
                        bundle.putBoolean(key, value)
                    }
                }
            } catch (e: JSONException) {
                // malformed data: return what was read so far
            }
        }
        return bundle
    }
}

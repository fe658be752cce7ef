/*
 * Sets code 1, then parses the response and stores the result under raw; invalid JSON throws after
 * code is set.
 */
package com.bytedance.ies.outertest.web.jsonresult

import org.json.JSONObject

internal class SuccessRawSetter(private val response: String) : (JSONObject) -> Unit {
    override fun invoke(data: JSONObject) {
        data.put("code", 1)
        data.put("raw", JSONObject(response))
    }
}

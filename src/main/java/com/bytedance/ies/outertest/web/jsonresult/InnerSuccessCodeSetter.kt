/*
 * Sets code 1 on the given JSON object, replacing any existing code.
 */
package com.bytedance.ies.outertest.web.jsonresult

import org.json.JSONObject

internal object InnerSuccessCodeSetter: (JSONObject) -> Unit {
    override fun invoke(data: JSONObject) {
        data.put("code", 1)
    }
}

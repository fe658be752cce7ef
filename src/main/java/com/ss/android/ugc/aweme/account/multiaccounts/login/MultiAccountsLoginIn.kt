/*
 * Record of one logged-in account for multi-account login, read from JSON by Gson and written back
 * to JSON by toJson.
 */
package com.ss.android.ugc.aweme.account.multiaccounts.login

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class MultiAccountsLoginIn(
    @SerializedName("show_name")
    val showName: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("login_platform")
    val loginPlatform: String = "",
    @SerializedName(value = "orider", alternate = ["order"])
    val order: Int = 0
) {
    /**
     * Always writes the key order. Gson reads orider and accepts order as an alternate name, so
     * this output parses back into the same value.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("show_name", showName)
            put("user_id", userId)
            put("login_platform", loginPlatform)
            put("order", order)
        }
    }
}

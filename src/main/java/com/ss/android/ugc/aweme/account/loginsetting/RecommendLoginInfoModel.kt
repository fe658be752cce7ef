/*
 * Gson envelope for the recommended-login response: a message string plus the nested
 * RecommendLoginInfoData under the data key. Equality and hashing combine both fields and rely on
 * the nested class's own equals and hashCode.
 */
package com.ss.android.ugc.aweme.account.loginsetting

import com.google.gson.annotations.SerializedName

class RecommendLoginInfoModel {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var recommendLoginInfo: RecommendLoginInfoData? = null
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RecommendLoginInfoModel) return false
        return message == (o as RecommendLoginInfoModel?)!!.message &&
                recommendLoginInfo == o.recommendLoginInfo
    }

    override fun hashCode(): Int {
        var result = if (message != null) message.hashCode() else 0
        // Computes message hash times 31 plus data hash, with null hashing as 0; for example, if
        // both are null the result is 0.
        result = 31 * result + (recommendLoginInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendLoginInfoModel(message=$message, data=$recommendLoginInfo)"
    }
}

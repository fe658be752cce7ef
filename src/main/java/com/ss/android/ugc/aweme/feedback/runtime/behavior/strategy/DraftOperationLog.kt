/*
 * Tallies a named draft operation's attempts, successes and error codes; the JSON key "e_code"
 * fills errorCode.
 */
package com.ss.android.ugc.aweme.feedback.runtime.behavior.strategy

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

/**
 * Because every parameter has a default, Gson keeps those defaults for keys absent from the JSON.
 */
data class DraftOperationLog(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("e_code")
    val errorCode: List<DraftOperationCode> = emptyList(),
    @SerializedName("success_count")
    val successCount: Int = 0
) {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

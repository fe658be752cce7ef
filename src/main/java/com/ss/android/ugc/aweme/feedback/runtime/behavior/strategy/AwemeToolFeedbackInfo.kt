/*
 * Counts a named tool's total, successful and cancelled runs and lists its error codes, read from
 * snake_case JSON keys.
 */
package com.ss.android.ugc.aweme.feedback.runtime.behavior.strategy

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class AwemeToolFeedbackInfo(
    val name: String = "",
    val count: Int = 0,
    @SerializedName("success_count")
    val successCount: Int = 0,
    @SerializedName("cancel_count")
    val cancelCount: Int = 0,
    @SerializedName("e_code")
    val eCode: List<AwemeToolFeedbackECode> = arrayListOf(),
) {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

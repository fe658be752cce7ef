/*
 * Wraps a single draft error code string, read from the JSON key "code"; it defaults to empty.
 */
package com.ss.android.ugc.aweme.feedback.runtime.behavior.strategy

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class DraftOperationCode(
    @SerializedName("code")
    val code: String = "",
) {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

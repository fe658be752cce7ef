/*
 * Pairs an error code with an optional stage for one tool feedback entry.
 */
package com.ss.android.ugc.aweme.feedback.runtime.behavior.strategy

import com.meituan.robust.ChangeQuickRedirect

data class AwemeToolFeedbackECode(
    val code: String = "",
    val stage: String? = null
){
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

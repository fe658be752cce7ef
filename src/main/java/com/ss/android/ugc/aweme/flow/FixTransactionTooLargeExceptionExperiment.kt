/*
 * Reads the publish_fix_transactiontoolargeexception experiment flag; the FALSE and TRUE fields
 * only label the off and on groups for the annotations.
 */
package com.ss.android.ugc.aweme.flow

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("publish_fix_transactiontoolargeexception")
internal object FixTransactionTooLargeExceptionExperiment {
    // 关闭
    @Group(true)
    val FALSE = false
    // 打开
    @Group
    val TRUE = true

    @JvmStatic fun isEnabled(): Boolean {
        // Passes false as the last argument, which matches the FALSE group's value.
        return ABTestManager.getInstance()
                .getBooleanValue(FixTransactionTooLargeExceptionExperiment::class.java, true, "publish_fix_transactiontoolargeexception", 31744, false)
    }
}

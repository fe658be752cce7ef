/*
 * Reads the enable_digg_while_comment experiment and inverts it: isOnlyComment is true only when
 * the value read is false, which is the COMMENT group.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * AB Test
 */
@ABKey(value = "enable_digg_while_comment")
object BarrageClickExperiment {
    @Group
    const val COMMENT: Boolean = false
    @Group(isDefault = true)
    const val COMMONT_AND_DIGG: Boolean = true
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Example: the COMMONT_AND_DIGG group gives false, and so does the default passed last, which
     * is true. Only an explicit false gives true.
     */
    @JvmStatic fun isOnlyComment(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 95475)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        return if (!ABTestManager.getInstance().getBooleanValue(BarrageClickExperiment::class.java, true, "enable_digg_while_comment", 31744, true)) true else false
    }
}

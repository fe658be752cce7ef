/*
 * Reports whether the post_list_viewed_record_comment_record_switch experiment is on, reading it
 * through ABTestManager in the same way as BrowseRecordBarrageSwitch.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Browse Record
 */
@ABKey(value = "post_list_viewed_record_comment_record_switch")
object BrowseRecordCommentRecordSwitch {
    @Group(isDefault = true)
    private const val DISABLE: Boolean = false

    @Group
    private const val ENABLED: Boolean = true
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * This is called on the object instance, so PatchProxy receives this and false. When
     * PatchProxy does not handle the call, the value read is returned as is, with false passed
     * last as the DISABLE default.
     */
    fun isEnabled(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 95483)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        return ABTestManager.getInstance().getBooleanValue(BrowseRecordCommentRecordSwitch::class.java, true, "post_list_viewed_record_comment_record_switch", 31744, false)
    }
}

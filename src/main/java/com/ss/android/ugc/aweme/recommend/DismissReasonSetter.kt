/*
 * Records why the fragment's modal was dismissed. Callers invoke this function object with a
 * reason string, which is then stored in the fragment's dismissReason.
 */
package com.ss.android.ugc.aweme.recommend

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 消失原因设置器
 * 负责设置弹窗消失的原因
 */
class DismissReasonSetter(private val fragment: RecommendUserModalViewFragment) : (String) -> Unit {
    
    override fun invoke(reason: String) {
        if (PatchProxy.proxy(arrayOf<Any>(reason), this, changeQuickRedirect, false, 162742).isSupported) {
            return
        }
        fragment.dismissReason = reason
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Supplies the integer fast_import_gop_limit experiment value. OPTIOIN_1 (3000) is the only
 * declared group and also serves as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("fast_import_gop_limit")
object FastImportGopLimit {
    @Group(true)
    const val OPTIOIN_1 = 3000

    @JvmStatic
    fun getValue(): Int {
        var PatchRedrect = changeQuickRedirect
        // A Robust patch can override the value here. Its result must be an Int, or the cast below
        // throws.
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161458)
        if (result.isSupported) {
            return result.result as Int
        }
        return ABTestManager.getInstance().getIntValue(FastImportGopLimit::class.java, true, "fast_import_gop_limit", 31744,
                OPTIOIN_1)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

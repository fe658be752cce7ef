/*
 * Supplies the integer experiment value fast_import_fps_limit from ABTestManager, or 40 when the
 * experiment gives none.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("fast_import_fps_limit")
object FastImportFpsLimit {
    @Group(true)
    const val DEFAULT = 40

    @JvmStatic
    fun getValue(): Int {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161457)
        if (result.isSupported) {
            return result.result as Int
        }
        return ABTestManager.getInstance().getIntValue(FastImportFpsLimit::class.java, true, "fast_import_fps_limit", 31744,
                DEFAULT)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

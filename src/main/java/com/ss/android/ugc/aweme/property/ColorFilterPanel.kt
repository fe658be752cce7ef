/*
 * Supplies the Int A/B value for key color_filter_panel through a static getter that prefers a
 * supported PatchProxy result over ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("color_filter_panel")
object ColorFilterPanel {

    /**
     * Only one group is declared. Its value 1 is also the fallback passed to getIntValue, so both
     * must change together.
     */
    @JvmField
    @Group(isDefault = true)
    val DEFAULT = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161347)
            if (result.isSupported) {
                return result.result as Int
            }
            return ABTestManager.getInstance()
                .getIntValue(ColorFilterPanel::class.java, true, "color_filter_panel", 31744, 1)
        }
}

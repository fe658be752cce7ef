/*
 * Reads the composer_panel_has_title A/B flag as a Boolean. The value getter asks PatchProxy first
 * and uses ABTestManager only when the proxy result is unsupported.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("composer_panel_has_title")
object ComposerPanelHasTitle {

    @JvmField
    @Group
    val OPTIOIN_FALSE = false

    /**
     * The default here is true, matching the true passed to getBooleanValue below. OPTIOIN_FALSE
     * is the non-default group.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_TRUE = true

    /**
     * This is a mutable static field, read on each call to value.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161350)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return ABTestManager.getInstance()
                .getBooleanValue(ComposerPanelHasTitle::class.java, true, "composer_panel_has_title", 31744, true)
        }
}

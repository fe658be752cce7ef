/*
 * Exposes the enable_sand_box A/B flag through a static Boolean getter that asks PatchProxy first
 * and ABTestManager otherwise.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

/**
 * The key differs from the object name, and the getter repeats this exact string, so look it up by
 * the key, not by the name.
 */
@ABKey("enable_sand_box")
object EnableASVESandBox {

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161367)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // The fallback false matches OPTIOIN_FALSE, the default group.
            return ABTestManager.getInstance()
                .getBooleanValue(EnableASVESandBox::class.java, true, "enable_sand_box", 31744, false)
        }
}

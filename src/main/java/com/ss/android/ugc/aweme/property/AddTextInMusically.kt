/*
 * Reads one boolean A/B value, key show_button_title_in_record_page, through the value getter. The
 * getter asks PatchProxy first and otherwise ABTestManager, and the object stores no result
 * itself.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("show_button_title_in_record_page")
object AddTextInMusically {

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161318)
            if (result.isSupported) {
                // This is used only when the proxy result reports isSupported. Its payload must be
                // a Boolean, or this cast throws.
                return result.result as Boolean
            }
            // The fallback false equals OPTIOIN_FALSE, the default group.
            return ABTestManager.getInstance()
                .getBooleanValue(AddTextInMusically::class.java, true, "show_button_title_in_record_page", 31744, false)
        }
}

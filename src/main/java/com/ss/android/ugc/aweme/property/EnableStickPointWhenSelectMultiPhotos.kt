/*
 * Reads the boolean experiment "enable_stick_point_when_select_multi_photos": getValue returns a
 * supported PatchProxy result if one comes back for changeQuickRedirect, and otherwise
 * ABTestManager's value, which falls back to false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_stick_point_when_select_multi_photos")
object EnableStickPointWhenSelectMultiPhotos {
    /**
     * false carries isDefault, matching the fallback passed in the lookup below.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false
    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161428)
        if (result.isSupported) {
            // A non-Boolean or null supported result makes this cast throw.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableStickPointWhenSelectMultiPhotos::class.java, true, "enable_stick_point_when_select_multi_photos", 31744, false)
        }
    }
}

/*
 * Exposes the mvp_beauty_new_icon experiment as a static boolean getter backed by ABTestManager,
 * with false as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("mvp_beauty_new_icon")
object MVPBeautyNewIcon {
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161512)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The class literal, the key string and the fallback together identify this lookup. The
        // key matches the @ABKey value on the object.
        return ABTestManager.getInstance().getBooleanValue(MVPBeautyNewIcon::class.java, true, "mvp_beauty_new_icon", 31744,
                false)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

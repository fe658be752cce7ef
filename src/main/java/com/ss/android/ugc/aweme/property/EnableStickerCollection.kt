/*
 * Exposes the boolean experiment stored under "show_sticker_collection"; getValue returns a
 * supported PatchProxy result when present, and otherwise the ABTestManager value with false as
 * the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "show_sticker_collection")
object EnableStickerCollection {
    /**
     * The isDefault group is false, agreeing with the fallback in getValue.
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
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161430)
        if (result.isSupported) {
            // A supported result that is null or not a Boolean makes this cast throw.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableStickerCollection::class.java, true, "show_sticker_collection", 31744, false)
        }
    }
}

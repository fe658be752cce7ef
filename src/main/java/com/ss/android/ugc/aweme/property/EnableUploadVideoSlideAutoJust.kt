/*
 * Exposes the boolean experiment stored under "upload_video_slider_auto_adjust"; getValue returns
 * a supported PatchProxy result when given one, and otherwise ABTestManager's value with false as
 * fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "upload_video_slider_auto_adjust")
object EnableUploadVideoSlideAutoJust {
    /**
     * false carries isDefault, agreeing with the fallback below.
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
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161441)
        if (result.isSupported) {
            // The supported result must be a non-null Boolean, or the cast throws.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableUploadVideoSlideAutoJust::class.java, true, "upload_video_slider_auto_adjust", 31744, false)
        }
    }
}

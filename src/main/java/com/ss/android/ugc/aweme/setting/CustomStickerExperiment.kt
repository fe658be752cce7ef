/*
 * Wraps the A/B option "info_sticker_support_uploading_pictures". hitTest passes the class, the
 * key and fixed arguments to ABTestManager.useOption and returns its Boolean. When PatchProxy
 * reports the call as handled, hitTest returns the proxy's result without consulting
 * ABTestManager.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("info_sticker_support_uploading_pictures")
object CustomStickerExperiment {
    @Group(true)
    const val CONTROL_GROUP = false
    @Group
    const val GROUP1 = true

    @JvmStatic
    fun hitTest(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 165869)
        return if (result.isSupported) result.result as Boolean else {
            ABTestManager.getInstance().useOption(
                CustomStickerExperiment::class.java,
                true,
                "info_sticker_support_uploading_pictures",
                31744,
                false
            )
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

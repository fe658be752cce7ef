/*
 * Returns whether the edit-page voice changer experiment, under the key
 * studio_enable_editpage_voicechanger, is on, with false as the default.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("studio_enable_editpage_voicechanger")
object EnableVoiceConversion {
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        var PatchRedrect = changeQuickRedirect
        // PatchProxy marks its result as supported only when changeQuickRedirect holds a patch
        // that accepts this call. While the field is null, the experiment lookup below runs.
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161454)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ABTestManager.getInstance().getBooleanValue(EnableVoiceConversion::class.java, true, "studio_enable_editpage_voicechanger", 31744,
                false)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

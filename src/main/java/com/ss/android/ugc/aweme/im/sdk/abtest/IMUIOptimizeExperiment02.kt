/*
 * Gives one check for im_chatlist_ui_style, which runs again on every call.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b

@ABKey(a = "im_chatlist_ui_style")
object IMUIOptimizeExperiment02 {
    @Group(a = true)
    val ONLINE = 0

    @Group
    val EXP = 1

    fun isExperimentGroup(): Boolean {
        // True only for a value equal to EXP (1). ONLINE (0) and any other value give false.
        return b.a().a(IMUIOptimizeExperiment02::class.java, true, "im_chatlist_ui_style", 31744, 0) == EXP
    }
}

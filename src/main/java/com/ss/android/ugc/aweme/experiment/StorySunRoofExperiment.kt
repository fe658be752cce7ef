/*
 * Enables the story skylight only when its boolean experiment is on and teen mode is off.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager

@ABKey(value = "story_skylight_enable")
object StorySunRoofExperiment {
    @Group(isDefault = true)
    val CLOSE = false

    @Group
    val OPEN = true
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun enable(): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94559)
        // The && short-circuits, so the compliance service is queried only when the experiment is
        // on. The fallback of false keeps the feature closed, and teen mode on forces false
        // whatever the group.
        return if (patch.isSupported) patch.result as Boolean else ABTestManager.getInstance().getBooleanValue(StorySunRoofExperiment::class.java, true, "story_skylight_enable", 31744, false) && !ComplianceManager.getComplianceService().isTeenModeON()
    }
}

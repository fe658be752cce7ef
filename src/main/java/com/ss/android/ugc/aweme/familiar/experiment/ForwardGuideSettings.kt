/*
 * Reads the "show_forward_guide" boolean through SettingsManager rather than ABTestManager, on
 * every call.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey

import kotlin.jvm.JvmStatic

@SettingsKey
object ForwardGuideSettings {
    @Group(isDefault = true)
    val ENABLE = false
    @JvmStatic
    fun shouldShowForwardGuide(): Boolean =
        SettingsManager.getInstance().getBooleanValue(ForwardGuideSettings::class.java, "show_forward_guide", false)
}

package com.ss.android.ugc.aweme.account.white.settings

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * The help-center page that the sms-code screen's FAQ link names (SelfServiceSmsCodeExperiment
 * decides whether the link shows).
 */
@SettingsKey
object SelfServiceSmsCodeSettings {

    /** Unset: no page. */
    @Group
    val value = ""

    @JvmStatic
    fun getFaqUrl(): String =
        SettingsManager.getInstance().getValue(SelfServiceSmsCodeSettings::class.java, "sms_self_solve_faq_url", "") ?: ""
}

package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey

/**
 * The statistic logger's switch (StatisticLogInitializer's config answers isEnabled with it).
 * On unless the experiment turns it off, so statistics run by default.
 */
@ABKey("disable_log_frequency_control")
object DisableLogFrequencyControlExperiment {
    @JvmStatic
    val isRecoverySwitchOn: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(DisableLogFrequencyControlExperiment::class.java, false, "disable_log_frequency_control", 31744, true)
}

/*
 * Loads the "virus_setting" settings value as a DynamicTabSettingStruct and never lets a lookup
 * failure reach the caller.
 */
package com.ss.android.ugc.aweme.main.experiment.pneumonia

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter

@SettingsKey
object DynamicTabSetting {
    @Group(isDefault = true)
    val DEFAULT = DynamicTabSettingStruct()

    /**
     * A null result fails the non-null declaration of value and so lands in the catch block.
     */
    @JvmStatic
    fun get(): DynamicTabSettingStruct {
        return try {
            val value: DynamicTabSettingStruct =
                SettingsManager.getInstance().getValue(
                    DynamicTabSetting::class.java,
                    "virus_setting",
                    DynamicTabSettingStruct::class.java
                )
            value
        } catch (e: Throwable) {
            ExceptionReporter.report(RuntimeException(e))
            // This new struct equals DEFAULT, because data class equality compares the default
            // field values.
            DynamicTabSettingStruct()
        }
    }

}

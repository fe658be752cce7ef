/*
 * Reads the vcd_v2_popup setting from SettingsManager as a VcdSettingsModel. get queries on each
 * call, returns null when the lookup throws, and leaves struct untouched.
 */
package com.ss.android.ugc.vcd

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

import kotlin.jvm.JvmStatic

@SettingsKey
object VcdPopupSettings {
    @Group
    var struct: VcdSettingsModel? = null
        private set

    @JvmStatic
    fun get(): VcdSettingsModel? {
        return try {
            SettingsManager.getInstance().getValue(VcdPopupSettings::class.java, "vcd_v2_popup", VcdSettingsModel::class.java)
        } catch (e: Throwable) {
            null
        }
    }
}

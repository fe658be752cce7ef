/*
 * Exposes the default_shake_free_mode setting as a boolean, read through SettingsManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * 默认不开启防抖
 */
@SettingsKey
object ShakeFreeDefaultMode {

    @JvmStatic
    fun getValue(): Boolean {
        // VALUE (false) is passed by reference rather than copied as a literal, so editing VALUE
        // alone changes this call's argument.
        return SettingsManager.getInstance()
            .getBooleanValue(ShakeFreeDefaultMode::class.java, "default_shake_free_mode", VALUE)
    }

    @Group
    val VALUE: Boolean = false
}

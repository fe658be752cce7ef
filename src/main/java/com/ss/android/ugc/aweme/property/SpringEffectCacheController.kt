/*
 * Exposes the life_effects_cold_req setting as a boolean, read through SettingsManager. The key
 * shares no words with the object name.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object SpringEffectCacheController {


    @JvmStatic
    fun getValue(): Boolean {
        // VALUE is true here and is passed by reference, so editing VALUE alone changes this
        // call's argument.
        return SettingsManager.getInstance().getBooleanValue(SpringEffectCacheController::class.java, "life_effects_cold_req", VALUE)
    }

    @Group
    val VALUE: Boolean = true

}

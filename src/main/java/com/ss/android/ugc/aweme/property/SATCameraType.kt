/*
 * Exposes the sat_camera_type setting as an int, read through SettingsManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object SATCameraType {


    @JvmStatic
    fun getValue(): Int {
        // VALUE (0) is passed by reference rather than as a literal, so editing VALUE alone
        // changes what this call supplies.
        return SettingsManager.getInstance().getIntValue(SATCameraType::class.java, "sat_camera_type", VALUE)
    }

    @Group
    val VALUE: Int = 0

}

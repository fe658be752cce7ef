/*
 * Reads a boolean through SettingsManager under @SettingsKey, not through ABTestManager as the
 * other objects in this package do, and lists true as its only group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import kotlin.jvm.JvmStatic

@SettingsKey
object UseLargeGestureDetectModel {
    @Group
    val VALUE = true

    /**
     * Passes the class, an empty-string key and true; that last value matches VALUE.
     */
    @JvmStatic
    val value: Boolean
        get() = SettingsManager.getInstance().getValue(
            UseLargeGestureDetectModel::class.java,
            "",
            true
        )

}
